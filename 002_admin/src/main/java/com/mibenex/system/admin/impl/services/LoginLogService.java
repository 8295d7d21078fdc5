/*
 * Writes and queries login logs, rolling the live login log table over when a log's year passes
 * the year stored in the system status. createLogByYear reads that stored year. For a later year
 * it renames the live table with the old year as suffix, recreates an empty table of the same
 * structure and records the new year, then inserts the log. The other methods send user name,
 * login date and tenant filters to mapped statements, with Status 0 selecting failed logins.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.ILoginLogService;
import com.mibenex.system.admin.impl.model.LoginLog;
import com.mibenex.system.security.enums.SystemStatusObjCode;
import com.mibenex.system.security.impl.iservices.ISystemStatusService;
import com.mibenex.system.security.impl.model.SystemStatus;
import com.mibenex.system.security.impl.services.SystemStatusService;
import com.mibenex.utils.TableStructureUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "loginLogService")
public class LoginLogService extends MyBatisImpl<String, LoginLog> implements ILoginLogService {
    /**
     * Static, so one monitor is shared by every instance and serializes the rename-and-recreate
     * step within the process.
     */
    private static final Object lockCreateLogByYear=new Object();
    @Override
    public void createLogByYear(LoginLog log) {
        // the year of the rows in sys_loginlog, kept in the system status
        Map<String, Object> yearKey = new HashMap<String, Object>();
        yearKey.put("objCode", SystemStatusObjCode.loginLogTableYear.toString());
        yearKey.put("tenantId", "System");
        SystemStatus yearStatus = AppUtil.getBean(SystemStatusService.class).getModel(yearKey);
        // With no status row or an empty value, no rollover happens and the log goes straight into
        // the live table.
        String loginLogTableYear = yearStatus == null ? "" : yearStatus.getCurrentValue();
        String loginLogTableName = "sys_loginlog";

        String currentYear = DateUtil.formatDate(log.getCreatedTime(), "yyyy");
        if (StringUtil.isNotEmpty(loginLogTableYear)) {
            // Four-digit year strings compare in the same order as the numbers, so only a strictly
            // later year rolls the table; an equal or older year just inserts.
            if (currentYear.compareTo(loginLogTableYear) > 0) {
                //因为在生成表结果的时候，存在并发的问题，进行同步操作
                synchronized (lockCreateLogByYear) {
                    //另一线程已换过表时，只写入日志
                    if (!loginLogTableYear.equals(AppUtil.getBean(SystemStatusService.class).getModel(yearKey).getCurrentValue())) {
                        // The stored year changed between the first read and taking the lock, so
                        // another thread already rolled the table and only the insert is left.
                        updateByKey("insert",log);
                        return;
                    }
                    //在表明传入之后的x年或者更高年，都以新的为main
                    String objCode = SystemStatusObjCode.loginLogTableYear.toString();
                    //在新增表的时候，保存为系统租户Id
                    String tenantId = "System";
                    String dbType = AppConfig.getDbType();
                    String oldTableName = loginLogTableName;
                    // The archive is named with the previously stored year, not this log's year,
                    // so even a gap of several years yields one archive named after the old year.
                    String newTableName = loginLogTableName + "_" + loginLogTableYear;
                    TableStructureUtil.modifyTableName(dbType, oldTableName, newTableName);
                    // The rename has to come first: the structure is copied from the renamed table
                    // into a fresh table under the live name.
                    TableStructureUtil.copyTableStructure(newTableName,loginLogTableName);
                    ISystemStatusService systemStatusService = AppUtil.getBean(ISystemStatusService.class);
                    systemStatusService.updateCurrentValueByObjCodeTenantId(currentYear,objCode,tenantId);
                }
            }
        }
        updateByKey("insert",log);
    }

    @Override
    public int updateLogoutTime(String serialNumber) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("LogoutTime",new Date());
        ht.put("SerialNumber",serialNumber);
        return updateByKey("sys_LoginLog_UpdateLogoutTime",ht);
    }

    @Override
    public int updateLoginDateToDisabled(String userName, String loginDate, String newLoginDate, String tenantId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("LoginDate",loginDate);
        ht.put("NewLoginDate",newLoginDate);
        ht.put("TenantId",tenantId);
        ht.put("UserName",userName);

        return updateByKey("sys_LoginLog_UpdateLoginDate",ht);
    }

    @Override
    public Integer getFailLoginTimes(String userName, String loginDate, String tenantId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("UserName",userName);
        ht.put("LoginDate",loginDate);
        ht.put("TenantId",tenantId);
        ht.put("Status",0);
        // A null count from the statement comes back as null, since this cast does not unbox.
        return (Integer) getOne("getErrorLoginTimes",ht);
    }

    @Override
    public List<LoginLog> getFailLoginByUserNameLoginDate(String userName, String loginDate, String tenantId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("UserName",userName);
        ht.put("LoginDate",loginDate);
        ht.put("TenantId", tenantId);
        ht.put("Status",0);
        return getList("select",ht);
    }

    public List<LoginLog> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.<LoginLog>getListEntityByProPageQuery("sys_LoginLog","*",strOrderBy,whereStr,pageIndex,pageSize,recordCount,pagesCount,doCount,LoginLog.class);
    }

    public String getNamespace(){
        return LoginLog.class.getName();
    }
}
