/*
 * Builds LogMonitor records for the process monitoring log and passes each one to the
 * single-argument wirteMonitorLog, which gets ILogMonitorService from the container and inserts
 * the record. The builder overloads differ only in where the operator comes from. It can be given
 * by the caller, fixed to a system identity, or read from the current session user through
 * WebHelper. Every builder gives the record a new Guid and takes the client IP and user agent from
 * RequestUtil. Only the lookup and insert are inside a try, so an error there is logged through
 * LogUtil and never reaches the caller.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestUtil;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.impl.iservices.ILogMonitorService;
import com.mibenex.system.security.impl.model.LogMonitor;
import com.mibenex.system.security.web.WebHelper;

/**
 * 描述：记录流程监控日志。
 */
public class LogMonitorUtil {



    /**
     * The caller supplies the tenant and operator, so this overload needs no session user; the
     * process instance id (wiid) stays unset.
     */
    public static void wirteMonitorLog(String monitorLogType, String content, String tenantId, String operatorUserId, String operatorRealName)
    {
        LogMonitor model = new LogMonitor();
        model.setId(Guid.getNewGuid());
        model.setMonitorLogType(monitorLogType);
        model.setMonitorLogContent(content);
        model.setClientIP(RequestUtil.getIPAdress());
        model.setTenantId(tenantId);
        model.setOperatorUserId(operatorUserId);
        model.setOperatorRealName(operatorRealName);
        model.setOperatorTime(DateUtil.getCurrentDate());
        // Operator time and created time come from two separate clock reads, so they can differ
        // slightly.
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setUserAgent(RequestUtil.getUserAgent());
        wirteMonitorLog(model);
    }

    public static void wirteMonitorLog(String wiid,String monitorLogType,String content, String tenantId, String operatorUserId, String operatorRealName)
    {
        LogMonitor model = new LogMonitor();
        model.setId(Guid.getNewGuid());
        model.setWiid(wiid);
        model.setMonitorLogType(monitorLogType);
        model.setMonitorLogContent(content);
        model.setClientIP(RequestUtil.getIPAdress());
        model.setTenantId(tenantId);
        model.setOperatorUserId(operatorUserId);
        model.setOperatorRealName(operatorRealName);
        model.setOperatorTime(DateUtil.getCurrentDate());
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setUserAgent(RequestUtil.getUserAgent());
        wirteMonitorLog(model);
    }

    /**
     * For writes with no logged-in user: the operator is fixed to user id "DataMate" in tenant
     * "System", with a fixed display name.
     */
    public static void wirteMonitorLogByNoneUser(String monitorLogType, String content)
    {
        LogMonitor model = new LogMonitor();
        model.setId(Guid.getNewGuid());
        model.setMonitorLogType(monitorLogType);
        model.setMonitorLogContent(content);
        model.setClientIP(RequestUtil.getIPAdress());
        model.setOperatorUserId("DataMate");
        model.setTenantId("System");
        model.setOperatorRealName("DataMate默认记录");
        model.setOperatorTime(DateUtil.getCurrentDate());
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setUserAgent(RequestUtil.getUserAgent());
        wirteMonitorLog(model);
    }


    /**
     * 记录流程监控明细
     * @param logMonitor
     */
    public static void wirteMonitorLog(LogMonitor logMonitor)
    {
        // On failure the record is dropped, not retried; the log line joins the exception text and
        // the record content with no separator between them.
        try
        {
            ILogMonitorService services = AppUtil.getBean(ILogMonitorService.class);
            services.insert(logMonitor);
        }
        catch ( Exception ex )
        {
            LogUtil.writeLog("写流程监控日志发生异常:" + ex.toString() + logMonitor.getMonitorLogContent(), LogMonitorUtil.class);
        }
    }

    /**
     * The operator id, tenant and real name all come from the one user object returned by
     * WebHelper.getCurrentUser.
     */
    public static void wirteMonitorLog(String wiid,String monitorLogType,String content)
    {
        LogMonitor model = new LogMonitor();
        model.setId(Guid.getNewGuid());
        model.setWiid(wiid);
        model.setMonitorLogType(monitorLogType);
        model.setMonitorLogContent(content);
        model.setClientIP(RequestUtil.getIPAdress());
        IUser user = WebHelper.getCurrentUser();
        model.setOperatorUserId(user.getUserId());
        model.setTenantId(user.getTenantId());
        model.setOperatorRealName(user.getRealName());
        model.setOperatorTime(DateUtil.getCurrentDate());
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setUserAgent(RequestUtil.getUserAgent());
        wirteMonitorLog(model);
    }

    /**
     * Same as the wiid overload above, but with the process instance id left unset.
     */
    public static void wirteMonitorLog(String monitorLogType,String content)
    {
        LogMonitor model = new LogMonitor();
        model.setId(Guid.getNewGuid());
        model.setMonitorLogType(monitorLogType);
        model.setMonitorLogContent(content);
        model.setClientIP(RequestUtil.getIPAdress());
        IUser user = WebHelper.getCurrentUser();
        model.setOperatorUserId(user.getUserId());
        model.setTenantId(user.getTenantId());
        model.setOperatorRealName(user.getRealName());
        model.setOperatorTime(DateUtil.getCurrentDate());
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setUserAgent(RequestUtil.getUserAgent());
        wirteMonitorLog(model);
    }
}
