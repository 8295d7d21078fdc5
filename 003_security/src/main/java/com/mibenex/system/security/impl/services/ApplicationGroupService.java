/*
 * Spring service for application groups built on MyBatisImpl with String keys. getListGroup
 * filters the inherited select statement by tenant through a parameter map, and getListByPage
 * pages straight over all columns of mibenex_sys_application_group through MapperDbHelper.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IApplicationGroupService;
import com.mibenex.system.security.impl.model.ApplicationGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 易套用应用分组表
 */
@Service("applicationGroupService")
public class ApplicationGroupService extends MyBatisImpl<String, ApplicationGroup> implements IApplicationGroupService {
    /**
     * 根据tenantId查询应用分组列表
     * @param tenantId
     * @return
     */
    @Override
    public List<ApplicationGroup> getListGroup(String tenantId) {
        // The map key tenantId is the only filter given to select; a null tenantId is put into the
        // map as is rather than dropped.
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("tenantId", tenantId);
        return this.getList("select", ht);
    }

    public List<ApplicationGroup> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Paging reads table mibenex_sys_application_group with all columns.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_application_group", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, ApplicationGroup.class);
    }
    public String getNamespace()
    {
        return ApplicationGroup.class.getName();
    }

}
