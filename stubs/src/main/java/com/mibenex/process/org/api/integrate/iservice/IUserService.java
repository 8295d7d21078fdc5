// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.integrate.iservice;

import com.mibenex.process.org.api.integrate.imodel.IUser;

public interface IUserService {

    IUser getUserById(String userId);

    IUser getUserByIdOrgId(String userId, String orgId);

    IUser getUserByAccount(String tenantId, String account);

    IUser getUserByAccountOrgId(String tenantId, String account, String orgId);

    boolean isAdminUserByAccount(String account);
}
