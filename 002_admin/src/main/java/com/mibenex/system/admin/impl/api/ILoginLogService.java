package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.LoginLog;

import java.util.List;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface  ILoginLogService extends IMyBatis<String, LoginLog> {


/// <summary>
/// 获取一段时间内登录失败记录
/// </summary>
/// <param name="userName">登录用户名</param>
/// <param name="lastLoginDate">最后一次登录日期</param>
/// <param name="tenantId"></param>
/// <returns>登录失败记录</returns>
	List<LoginLog> getFailLoginByUserNameLoginDate(String userName, String lastLoginDate, String tenantId);

    //更新登录时注销时间
    int updateLogoutTime(String serialNumber);

    /**
     * Boxed Integer: unboxing a null result into an int throws NullPointerException.
     */
    Integer getFailLoginTimes(String userName, String lastLoginDate, String tenantId);

    /**
     * Sets newLoginDate on the rows of userName, lastLoginDate and tenantId.
     */
    int updateLoginDateToDisabled(String userName, String lastLoginDate, String newLoginDate, String tenantId);

    //记录登录日志
    void createLogByYear(LoginLog login);

}
