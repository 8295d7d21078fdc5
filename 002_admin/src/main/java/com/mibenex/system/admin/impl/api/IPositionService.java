/*
 * Position data access over IMyBatis with String keys. Every method except getPositionInfoById
 * takes tenantId as its last parameter. The lookups return one Position, and the three existence
 * checks return boolean.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Position;

/**
 * bll逻辑接口对象的接口文件
 *
 */
public interface IPositionService extends IMyBatis<String, Position>{

Position getPositionInfoByPostCode(String postCode,String tenantId);

Position getPositionInfoById(String mappingId);

boolean isExisPostName(String postName,String tenantId);

boolean isExisPostCode(String postCode,String tenantId);

boolean isExistByJobCode(String jobCode,String tenantId);

Position getModelById(String postId,String tenantId);

Position getModelByPostCode(String postCode,String tenantId);

}
