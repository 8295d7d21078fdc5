package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.LoginLock;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface  ILoginLockService extends IMyBatis<String, LoginLock> {


    /// <summary>
    /// 判断帐户是否被锁定
    /// </summary>
    /// <param name="nowTimeExpress"></param>
    /// <param name="account"></param>
    /// <param name="tenantId"></param>
    /// <returns></returns>
    boolean isExistLockAccount(String nowTimeExpress, String account, String tenantId);

}
