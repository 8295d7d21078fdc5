/*
 * Maintains system status rows keyed by object code and tenant through named statements of the
 * MyBatis base class. Those statements check that a code exists, update its current value and
 * delete every row of a tenant. A paged read of mibenex_sys_system_status completes it. Each
 * method builds a parameter map, and the boolean results come from the statement result or the
 * affected row count.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISystemStatusService;
import com.mibenex.system.security.impl.model.SystemStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("systemStatusService")
public class SystemStatusService extends MyBatisImpl<String,SystemStatus> implements ISystemStatusService {

    @Override
    public boolean isExistObjCode(String objCode, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("objCode", objCode);
        params.put("tenantId", tenantId);
        // objCode and tenantId are passed together to isExistObjCode.
        return this.isExist("isExistObjCode",params);
    }

    @Override
    public boolean updateCurrentValueByObjCodeTenantId(String currentValue,String objCode, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("currentValue", currentValue);
        params.put("objCode", objCode);
        params.put("tenantId", tenantId);
        // True only when the update reports at least one affected row; a count of 0 gives false.
        return this.updateByKey("updateCurrentValueByObjCodeTenantId",params) > 0;
    }

    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tenantId", tenantId);
        // The delete count is ignored, so the method returns true whenever deleteByKey returns
        // without throwing, including when no row matched.
        this.deleteByKey("deleteByTenantId",params);
        return true;
    }

    @Override
    public List<SystemStatus> getListByPage(String whereStr, String strOrderBy,
                                            int pageIndex, int pageSize, MyInteger recordCount,
                                            MyInteger pagesCount, Integer doCount) {

        // Paged query over every column of mibenex_sys_system_status. The counts come back through
        // the MyInteger arguments.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_system_status", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,SystemStatus.class);
    }

    @Override
    public String getNamespace() {
        return SystemStatus.class.getName();
    }

}
