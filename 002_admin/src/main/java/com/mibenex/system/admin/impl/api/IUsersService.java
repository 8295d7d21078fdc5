package com.mibenex.system.admin.impl.api;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Users;

import java.util.List;
import java.util.Map;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface IUsersService extends IMyBatis<String, Users>{


/// <summary>
/// 当前用户是否启用
/// </summary>
/// <param name="userId">用户ID</param>
/// <returns>True:可用,False:不可用</returns>
boolean isStatusEnableByUserId(String userId);

/// <summary>
/// 修改密码
/// </summary>
/// <param name="password">新的密码</param>
/// <param name="userId">用户ID</param>
	int updatePwd(String password,String userId);

	/// <summary>
	/// 更新当前用户状态
	/// </summary>
	/// <param name="userId">用户ID</param>
	/// <param name="status">状态 0：启用  -1：停用</param>
	void updateStatus(int status, String userId);


	/// <summary>
	/// 更新用户登录次数
	/// </summary>
	/// <param name="userId"></param>
	/// <param name="lastLoginIP"></param>
void updateLoginTimes(String userId, String lastLoginIP);

/// <summary>
/// 获取所有正常用户列表
/// </summary>
/// <returns>IList(T) 正常用户列表（状态为正常的用户）</returns>
	List<Users> getAllEnableList(String tenantId);

	/// <summary>
	/// 根据角色获取用户列表
	/// </summary>
	/// <param name="roleId"></param>
	/// <param name="tenantId"></param>
	/// <returns></returns>
	List<Users> getUserListByRoleId(String roleId, String tenantId);

/// <summary>
/// 获取指定用户
/// </summary>
/// <param name="userId">用户ID</param>
/// <returns>用户模型</returns>
	Users getUserByUserId(String userId);
	/**
	 * Looks up by userId alone, with no tenantId, like getUserByUserId.
	 */
	Users getUserMasterOrgByUserId(String userId);
/// <summary>
/// 获取指定用户
/// </summary>
/// <param name="userName">用户名</param>
/// <param name="tenantId">租户id</param>
/// <returns>用户模型</returns>
	Users getUserMasterOrgByUserName(String userName, String tenantId);
	/**
	 * Tenant-scoped lookup keyed by user name, with no employee or weixin id.
	 */
	Users getUserByUserName(String userName, String tenantId);

	/// <summary>
	/// 根据用户Id获取角色列表
	/// </summary>
	/// <param name="userId"></param>
	/// <returns></returns>
List<String> getListRoleNamesByUserId(String userId);

/**
 * Returns one String-to-String map per entry rather than a model type.
 */
List<Map<String, String>> getRolesListByUserId(String userId);

/// <summary>
/// 获取指定用户
/// </summary>
/// <param name="weixinId">微信号</param>
/// <param name="tenantId">租户编号</param>
/// <returns>用户模型</returns>
Users getUserByWeixinID(String weixinId,String tenantId);

/// <summary>
/// 更新用户对应的微信号
/// </summary>
/// <param name="userName"></param>
/// <param name="weixinId"></param>
/// <param name="tenantId"></param>
/// <returns></returns>
int updateWeixinID(String userName, String weixinId, String tenantId);

/// <summary>
/// 判断用户名是否存在
/// </summary>
/// <param name="userName">用户名</param>
/// <param name="password"></param>
/// <param name="status">状态</param>
/// <param name="tenantId"></param>
/// <returns></returns>
boolean isExistUser(String userName,String password,int status,String tenantId);



/// <summary>
/// 当前用户是否启用
/// </summary>
/// <param name="userName">用户名</param>
/// <param name="tenantId"></param>
/// <returns></returns>
boolean isStatusEnableByUserName(String userName,String tenantId);

/// <summary>
/// 删除租户用户信息
/// </summary>
/// <param name="tenantId"></param>
/// <returns></returns>
	boolean deleteByTenantId(String tenantId);

/// <summary>
/// 获取租户的用户列表
/// </summary>
/// <param name="whereStr"></param>
/// <returns></returns>
	List<Users> getOnlyUserListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount);


/// <summary>
/// 当前用户是否存在
/// </summary>
/// <param name="userId">用户ID</param>
/// <param name="password"></param>
/// <param name="status">状态</param>
/// <returns></returns>
boolean isExistUserByUserId(String userId, String password, int status);

	/// <summary>
	/// 根据员工工号获取用户
	/// </summary>
	/// <param name="employeeId">员工工号</param>
	/// <param name="tenantId">租户ID</param>
	/// <returns></returns>
	Users getUserByEmployeeId(String employeeId, String tenantId);

/// <summary>
/// 根据员工工号是否存在用户
/// </summary>
/// <param name="employeeId">员工工号</param>
/// <param name="tenantId">租户ID</param>
/// <returns></returns>
	boolean isExistUserByEmployeeId(String employeeId, String tenantId);

	/// <summary>
	/// 判断用户名是否存在
	/// </summary>
	/// <param name="userName"></param>
	/// <param name="tenantId"></param>
	/// <returns></returns>
	boolean isExistByUserName(String userName, String tenantId);

	/// <summary>
	/// 根据微信ID获取用户信息
	/// </summary>
	/// <param name="weixinId"></param>
	/// <returns></returns>
	Users getUserByWeixinID(String weixinId);
}
