/*
 * Loads serial number counter records by counter code, optionally scoped to a tenant, and pages
 * through mibenex_sys_serialnum. SerialNumberImpl reads its counter records through these two
 * lookups and writes the new maximum back with the base class's update.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISerialNumService;
import com.mibenex.system.security.impl.model.SerialNum;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("serialNumService")
public class SerialNumService extends MyBatisImpl<String, SerialNum> implements ISerialNumService {

    @Override
    public SerialNum getModelByCounterCode(String counterCode) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("CounterCode", counterCode);

        // Only CounterCode is set, so the tenant is not part of this lookup.
        return this.getUnique("select", params);
    }

    @Override
    public SerialNum getModelByTenantIdCounterCode(String tenantId, String counterCode) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("CounterCode", counterCode);
        // The tenant id joins the filter only in multi-tenant mode. Otherwise the map holds just
        // the counter code and the call behaves like getModelByCounterCode.
        if (TenantUtil.getIsMultiTenant()) {
            params.put("TenantId", tenantId);
        }

        return this.getUnique("select", params);
    }

    @Override
    public List<SerialNum> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Paged query over every column of mibenex_sys_serialnum. The record and page counts are
        // returned through the MyInteger arguments.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_serialnum", "*", "", strOrderBy, whereStr, pageIndex,
                pageSize, recordCount, pagesCount, doCount, SerialNum.class);
    }

    @Override
    public String getNamespace() {
        return SerialNum.class.getName();
    }


}
