/*
 * Spring service bean for CodeGenerator records that adds only a namespace and a paged listing to
 * the MyBatisImpl base. Paging is delegated to MapperDbHelper on the mibenex_sys_code_generator
 * table, with "*" as the column list and rows mapped to CodeGenerator.
 */
package com.mibenex.system.frame.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.frame.impl.iservices.ICodeGeneratorService;
import com.mibenex.system.frame.impl.model.CodeGenerator;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value = "codeGeneratorService")
public class CodeGeneratorService extends MyBatisImpl<String, CodeGenerator> implements ICodeGeneratorService {
    public String getNamespace() {
        // The namespace string is the model's fully qualified class name, not the service's.
        return CodeGenerator.class.getName();
    }

    public List<CodeGenerator> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_code_generator", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, CodeGenerator.class);
    }
}
