/*
 * Adds two single-record Tenantor lookups by tenant code to the inherited IMyBatis operations,
 * each returning one Tenantor.
 */
package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Tenantor;

public interface ITenantorService  extends IMyBatis<String, Tenantor>{
    Tenantor getModeByTenantCode(String tenantCode);
    Tenantor getModeByEnabledTenantCode(String tenantCode);
}
