/*
 * Writes LogChange records that hold before and after content. Each overload fills in a new GUID,
 * the log type and the current time. The operator and tenant come either from the arguments or
 * from WebHelper's current user. Every overload then hands the record to insertModel.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.impl.iservices.ILogChangeService;
import com.mibenex.system.security.impl.model.LogChange;
import com.mibenex.system.security.web.WebHelper;

public class LogChangeUtil {

    /**
     * This overload takes the operator and tenant as arguments, so it needs no current web user.
     */
    public static void wirteChangeLog(String logType, String beforeContent, String afterContent,
                               String wiid, String sheetId, String tenantId, String operatorUserId, String operatorRealName) {
        LogChange model = new LogChange();
        model.setId(Guid.getNewGuid());
        model.setLogType(logType);
        model.setChangeBeforeContent(beforeContent);
        model.setChangeAfterContent(afterContent);
        model.setWiid(wiid);
        model.setSheetId(sheetId);
        model.setTenantId(tenantId);
        model.setCreatorId(operatorUserId);
        model.setCreatorRealName(operatorRealName);
        model.setCreatedTime(DateUtil.getCurrentDate());

        insertModel(model);
    }

    /**
     * Creator and tenant come from the current user, and wiid, sheetId and remarks stay unset.
     */
    public static void wirteChangeLog(String logType, String beforeContent, String afterContent) {
        LogChange model = new LogChange();
        model.setId(Guid.getNewGuid());
        model.setLogType(logType);
        model.setChangeBeforeContent(beforeContent);
        model.setChangeAfterContent(afterContent);
        IUser user = WebHelper.getCurrentUser();
        model.setCreatorId(user.getUserId());
        model.setTenantId(user.getTenantId());
        model.setCreatorRealName(user.getRealName());
        model.setCreatedTime(DateUtil.getCurrentDate());

        insertModel(model);
    }

    /**
     * Like the overload above, the operator comes from the current user, but this one also sets
     * wiid, sheetId and remarks.
     */
    public static void wirteChangeLog(String logType, String beforeContent, String afterContent,
                                      String wiid, String sheetId, String remarks) {
        LogChange model = new LogChange();
        model.setId(Guid.getNewGuid());
        model.setLogType(logType);
        model.setWiid(wiid);
        model.setSheetId(sheetId);
        model.setChangeBeforeContent(beforeContent);
        model.setChangeAfterContent(afterContent);
        IUser user = WebHelper.getCurrentUser();
        model.setCreatorId(user.getUserId());
        model.setTenantId(user.getTenantId());
        model.setCreatorRealName(user.getRealName());
        model.setCreatedTime(DateUtil.getCurrentDate());
        model.setRemarks(remarks);

        insertModel(model);
    }




    /**
     * A failed insert is written to the log with the after content and not rethrown, so the caller
     * carries on without knowing the record was lost.
     */
    private static void insertModel(LogChange logChange) {
        try {
            ILogChangeService services = AppUtil.getBean(ILogChangeService.class);
            services.insert(logChange);
        }catch (Exception e){
            LogUtil.writeLog("写变更日志发生异常:" + e.toString() + logChange.getChangeAfterContent(), JDBCUtils.class);
        }
    }
}
