/*
 * Spring service for application items on MyBatisImpl with String keys. Both list lookups run the
 * same inherited select statement and differ only in which keys their parameter map carries.
 * Paging goes through MapperDbHelper over mibenex_sys_application_link.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IApplicationItemService;
import com.mibenex.system.security.impl.model.ApplicationItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 易套用应用项表
 */
@Service("applicationItemService")
public class ApplicationItemService extends MyBatisImpl<String, ApplicationItem> implements IApplicationItemService {

    /**
     * 根据应用id查询应用项
     * @param applicationId
     * @return
     */
    @Override
    public List<ApplicationItem> getListByApplicationId(String applicationId) {
        // Only applicationId is set, so this method passes no tenant or enabled filter to the
        // statement.
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("applicationId", applicationId);
        return this.getList("select", ht);
    }

    /**
     *
     * 根据租户Id、状态查询应用项
     * @param tenantId
     * @return
     */
    @Override
    public List<ApplicationItem> getEnabledListByTenantId(String tenantId) {
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("tenantId", tenantId);
        // isEnabled goes in as the Integer 1, not a boolean, and pairs with tenantId, so only
        // these two keys reach select.
        ht.put("isEnabled",1);
        return this.getList("select", ht);
    }

    public List<ApplicationItem> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Paging reads mibenex_sys_application_link, a table name that differs from the model class
        // name.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_application_link", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, ApplicationItem.class);
    }
    public String getNamespace()
    {
        // The namespace is ApplicationItem's class name, not the table name used for paging.
        return ApplicationItem.class.getName();
    }

}
