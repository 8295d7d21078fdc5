/*
 * Declares SystemStatus operations beyond the inherited IMyBatis ones: an object-code existence
 * check, a tenant-wide delete and a current-value update, each scoped by a tenantId argument.
 */
package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.SystemStatus;

public interface ISystemStatusService extends IMyBatis<String, SystemStatus> {

	public boolean isExistObjCode(String objCode,String tenantId);

	boolean deleteByTenantId(String tenantId);

	boolean updateCurrentValueByObjCodeTenantId(String currentValue, String objCode,String tenantId);
}
