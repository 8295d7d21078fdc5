/*
 * Writes REST access log rows into table mibenex_sys_logrestaccess through the generic DataMate
 * row builder, one value per column name. The two-argument overload takes the operator from the
 * current session user and passes it to the five-argument one. Errors in either path are written
 * to LogUtil and not thrown.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestUtil;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.dataAction.DataMate;
import com.mibenex.system.security.web.WebHelper;

/**
 * 描述：记录REST访问日志。
 */
public class LogRestAccessUtil {

    public static void wirteRestLog(String monitorLogType,String content)
    {
        try
        {
            IUser user = WebHelper.getCurrentUser();
            // With no current user, no row is written and nothing is logged.
            if(user != null)
            {
                wirteRestLog(monitorLogType, content,user.getTenantId() , user.getUserId(),user.getRealName());
            }
        }
        catch (Exception ex)
        {
            com.mibenex.system.security.utils.LogUtil.writeLog(ex.toString(), LogRestAccessUtil.class);

        }
    }

    public static void wirteRestLog(String monitorLogType,String content, String tenantId, String operatorUserId, String operatorRealName)
    {
        String table = "mibenex_sys_logrestaccess";
        // Each set call keys a value by a column name of this table, and the id is a new Guid for
        // every call.
        DataMate mate = new DataMate(table);

        mate.set("id", Guid.getNewGuid());
        mate.set("monitorLogType", monitorLogType);
        mate.set("MonitorLogContent", content);
        mate.set("ClientIP", RequestUtil.getIPAdress());
        mate.set("OperatorUserId", operatorUserId);
        mate.set("OperatorRealName", operatorRealName);
        mate.set("TenantId", tenantId);
        mate.set("OperatorTime", DateUtil.getCurrentDate());

        mate.set("CreatedTime", DateUtil.getCurrentDate());
        mate.set("UserAgent", RequestUtil.getUserAgent());

        try
        {
            mate.insert(false);
        }
        catch (Exception ex)
        {
            com.mibenex.system.security.utils.LogUtil.writeLog(ex.toString(), LogRestAccessUtil.class);
            // Besides the LogUtil entry, the stack trace goes to standard error; the row is lost
            // and the caller is not told.
            ex.printStackTrace();
        }
    }

}
