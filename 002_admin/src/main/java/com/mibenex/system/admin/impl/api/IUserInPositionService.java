/*
 * User-to-position link access over IMyBatis with String keys, where positions are addressed by
 * postCode. Every method except getModelInfoById takes tenantId as its last parameter. Deletes,
 * updates and existence checks return boolean.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.UserInPosition;

import java.util.List;

public interface IUserInPositionService extends IMyBatis<String, UserInPosition> {

    boolean deleteByTenantId(String tenantId);

    boolean deleteListByPostCode(String postCode, String tenantId);

    List<UserInPosition> getListByPostCode(String postCode, String tenantId);

    boolean updateMasterByPostCodeUserId(String nowPostCode, String userId,String tenantId);

    /**
     * The post code passed here is named notPostCode, where updateMasterByPostCodeUserId takes
     * nowPostCode.
     */
    boolean  updateUnMasterByPostCodeUserId(String notPostCode, String userId,String tenantId);

    List<UserInPosition> getListByUserId(String userId, String tenantId);

    boolean isExisUserByPostCode(String postCode, String tenantId);

    boolean isExisUserByUserId(String userId, String tenantId);

    UserInPosition getModelInfoById(String userInPostionId);

    boolean deleteListByUserId(String userId, String tenantId);

    boolean  deleteByUserIdPostCode(String userId, String postCode, String tenantId);

    /**
     * Filters by orgId and userId even though the other lookups use postCode or userId.
     */
    List<UserInPosition> getListByOrgIdUserId(String orgId, String userId, String tenantId);
}
