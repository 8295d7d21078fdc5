/*
 * Spring service bean for CodeGenfield rows selected by refGenId. Queries and the bulk delete
 * build a map keyed by refGenId, with fieldName added for the single-field lookup, and pass it
 * with a statement id to inherited MyBatisImpl helpers. Paging goes to MapperDbHelper on the
 * mibenex_sys_code_genfield table.
 */
package com.mibenex.system.frame.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.frame.impl.iservices.ICodeGenfieldService;
import com.mibenex.system.frame.impl.model.CodeGenfield;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "codeGenfieldService")
public class CodeGenfieldService extends MyBatisImpl<String, CodeGenfield> implements ICodeGenfieldService {
    @Override
    public List<CodeGenfield> getListByRefGenId(String refGenId) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("refGenId", refGenId);

        // Shares the select statement id with the single-field lookup below; only the keys in the
        // map differ.
        return this.getList("select", ht);
    }

    @Override
    public CodeGenfield getModeByRefGenIdFieldName(String refGenId, String fieldName) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("refGenId", refGenId);
        ht.put("fieldName", fieldName);

        // Adding fieldName to refGenId narrows the select to one field, and getUnique returns a
        // single model instead of a list.
        return getUnique("select", ht);
    }

    /**
     * 根据主表编号删除从表数据
     */
    @Override
    public boolean deleteListByRefGenId(String refGenId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("refGenId", refGenId);

        // Returns true only when deleteByKey reports more than zero. A refGenId with no rows gives
        // 0 and so false, which means nothing was deleted, not that the call failed.
        return this.deleteByKey("deleteListByRefGenId", ht) > 0;
    }

    public String getNamespace() {
        return CodeGenfield.class.getName();
    }

    public List<CodeGenfield> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_code_genfield", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, CodeGenfield.class);
    }
}
