/*
 * Reads Report definitions: the enabled reports of a tenant, one report by code, and paged rows of
 * mibenex_sys_Report. The lookup by code applies a tenant filter only in multi-tenant mode.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IReportService;
import com.mibenex.system.security.impl.model.Report;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("reportService")
public class ReportService extends MyBatisImpl<String, Report> implements IReportService {
    @Override
    public List<Report> getEnabledList(String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // Both the enabled flag and tenantId are put on every call, so results are limited to that
        // tenant whatever the tenant mode.
        ht.put("isEnabled", 1);
        ht.put("tenantId", tenantId);
        return getList("select", ht);
    }

    public List<Report> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        // Selects every column and passes whereStr and strOrderBy through unchanged.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_Report", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, Report.class);
    }

    public String getNamespace() {
        return Report.class.getName();
    }

    /**
     * 根据报表编码获取报表
     *
     * @param reportCode 报表编码
     */
    @Override
    public Report getModelByCode(String reportCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // In single-tenant mode tenantId is ignored and the report is matched on ReportCode alone.
        // getUnique expects one row.
        if(TenantUtil.getIsMultiTenant())
        {
            ht.put("TenantId", tenantId);
        }
        ht.put("ReportCode", reportCode);
        return this.getUnique("select", ht);
    }

}
