package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Report;

import java.util.List;

/**
 *
 *
 *
 * 报表
 */
public interface IReportService extends IMyBatis<String, Report> {

    /**
     * 根据code、租户id获取报表实体
     * @param code 报表Code
     * @param tenantId 租户id
     * @return Report
     */
      Report getModelByCode(String code, String tenantId);

    /**
     * 根据租户id获取可用报表
     * @param tenantId 租户id
     * @return List<Report>
     */
      List<Report> getEnabledList(String tenantId);


}
