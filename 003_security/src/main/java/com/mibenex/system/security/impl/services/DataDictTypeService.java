/*
 * Reads data dictionary type records for one tenant through the inherited MyBatis helpers. Each
 * query method builds a fresh parameter map and names the mapped statement to run. Paging is
 * different: it goes through MapperDbHelper against the mibenex_sys_data_dict_type table, with all
 * columns selected.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IDataDictTypeService;
import com.mibenex.system.security.impl.model.DataDictType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataDictTypeService")
public class DataDictTypeService extends MyBatisImpl<String, com.mibenex.system.security.impl.model.DataDictType> implements IDataDictTypeService  {

    @Override
    public List<DataDictType> getListByTenantId(String tenantId) {
        Map<String,Object> params = new HashMap<String,Object>();
        // The key is "TenantId" here and in getListByParentId, but "tenantId" in isExistTypeName;
        // each key must match the parameter name its mapped statement reads.
        params.put("TenantId", tenantId);
        return this.getList("select", params);
    }

    @Override
    public boolean isExistTypeName(String typeName,String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        params.put("typeName", typeName);
        // The type name is checked within the given tenant only, so the same name under another
        // tenant does not count.
        return this.isExist("isExistTypeName", params);
    }

    @Override
    public List<DataDictType> getListByParentId(String parentId,String tenantId) {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("TenantId",tenantId);
        // Reuses the same "select" statement as getListByTenantId; only the extra parentId entry
        // in the map distinguishes the two calls.
        params.put("parentId",parentId);
        return this.getList("select", params);
    }

    public List<DataDictType> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // whereStr and strOrderBy go through as raw SQL fragments; the paging counters
        // recordCount, pagesCount and doCount are passed on unchanged.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_data_dict_type", "*", "",
                strOrderBy,whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,DataDictType.class);
    }

    public String getNamespace() {
        return DataDictType.class.getName();
    }
}
