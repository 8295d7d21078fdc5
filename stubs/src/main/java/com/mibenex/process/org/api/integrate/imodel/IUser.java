// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.integrate.imodel;

import java.util.Map;

public interface IUser {

    String getUserId();

    String getAccount();

    String getRealName();

    String getTenantId();

    String getOrgId();

    String getOrgName();

    String getOrgCode();

    String getCompanyCode();

    /**
     * 0 disabled, 99 deleted, anything else active.
     */
    int getStatus();

    Map<String, String> getOtherProperty();
}
