// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.icontext;

/**
 * The logged-in user of the current request.
 */
public interface ICurrentLoginUser {

    boolean getIsExistLogin();

    String getUserId();

    String getAccount();

    String getRealName();

    String getTenantId();

    String getOrgId();

    String getOrgName();

    String getOrgCode();

    String getCompanyCode();
}
