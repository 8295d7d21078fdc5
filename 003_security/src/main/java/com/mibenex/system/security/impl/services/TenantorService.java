/*
 * Loads a tenant by its tenant code, optionally requiring it to be enabled, through the select
 * statement of the MyBatis base class. It also pages through mibenex_sys_tenantor.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ITenantorService;
import com.mibenex.system.security.impl.model.Tenantor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("tenantorService")
public class TenantorService  extends MyBatisImpl<String,Tenantor> implements ITenantorService {
    @Override
    public Tenantor getModeByTenantCode(String tenantCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TenantCode", tenantCode);
        return this.getUnique("select", ht);
    }

    @Override
    public Tenantor getModeByEnabledTenantCode(String tenantCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TenantCode", tenantCode);
        // This method and getModeByTenantCode share the select statement; the extra isEnabled
        // entry is the only difference, so any enabled check happens in that query.
        ht.put("isEnabled", 1);//1为允许可用
        return this.getUnique("select", ht);
    }

    @Override
    public List<Tenantor> getListByPage(String whereStr, String strOrderBy,
                                        int pageIndex, int pageSize, MyInteger recordCount,
                                        MyInteger pagesCount, Integer doCount) {

        // Paged query over every column of mibenex_sys_tenantor. The counts come back through the
        // MyInteger arguments.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_tenantor", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,Tenantor.class);
    }

    @Override
    public String getNamespace() {
        return Tenantor.class.getName();
    }
}
