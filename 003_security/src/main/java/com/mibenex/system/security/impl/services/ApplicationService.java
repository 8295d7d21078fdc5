/*
 * Spring service for applications on MyBatisImpl with String keys. All three list methods run the
 * inherited select statement and vary only the keys in the parameter map. The four-argument
 * getListApplication adds tenant and text filters only when they apply, and getListByPage reads
 * mibenex_sys_application through MapperDbHelper.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IApplicationService;
import com.mibenex.system.security.impl.model.Application;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 易套用应用表
 */
@Service("applicationService")
public class ApplicationService extends MyBatisImpl<String, Application> implements IApplicationService {
    /**
     * 根据租户Id查询状态为启用的应用
     * @param tenantId
     * @return
     */
    @Override
    public List<Application> getEnabledListByTenantId(String tenantId) {
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("tenantId", tenantId);
        // Unlike getListApplication(tenantId), this method also adds isEnabled as the Integer 1.
        ht.put("isEnabled",1);
        return this.getList("select", ht);
    }

    /**
     * 根据租户id，查询应用
     * @param tenantId
     * @return
     */
    @Override
    public List<Application> getListApplication(String tenantId) {
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("tenantId", tenantId);
        return this.getList("select", ht);
    }
    @Override
    public List<Application> getListApplication(String tenantId , String applicationGroupKey , String likeRemarks, String likeApplicationName) {
        Map<String,Object> ht = new HashMap<String, Object>();
        // The tenant key is added only when TenantUtil.getIsMultiTenant() is true, so in
        // single-tenant mode the tenantId argument is ignored.
        if(TenantUtil.getIsMultiTenant()) {
            ht.put("tenantId", tenantId);
        }
        // Each optional filter is added only when StringUtil.isNotEmpty holds, so null or empty
        // input drops that condition. With all three empty in single-tenant mode, select receives
        // an empty map.
        if (StringUtil.isNotEmpty(applicationGroupKey)) {
            ht.put("applicationGroupKey",applicationGroupKey);
        }
        if(StringUtil.isNotEmpty(likeRemarks)) {
            ht.put("likeRemarks",likeRemarks);
        }
        if(StringUtil.isNotEmpty(likeApplicationName)) {
            ht.put("likeApplicationName",likeApplicationName);
        }
        return this.getList("select", ht);
    }

    public List<Application> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_application", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Application.class);
    }
    public String getNamespace()
    {
        return Application.class.getName();
    }

}
