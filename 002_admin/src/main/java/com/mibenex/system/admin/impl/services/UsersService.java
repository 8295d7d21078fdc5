/*
 * Data access for user records, built on the inherited MyBatisImpl helpers. Nearly every method
 * packs its arguments into a HashMap whose keys must match the parameter names of a named mapped
 * statement, then calls isExist, getUnique, getList, updateByKey or deleteByKey with that
 * statement name. Many lookups share the single select statement and differ only in which keys
 * they put into the map. Role lists and paged lists go through MapperDbHelper instead, with SQL
 * text assembled here. The IUserService methods at the end adapt the same queries to the
 * org-integration IUser interface.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.process.org.api.integrate.iservice.IUserService;
import com.mibenex.system.admin.impl.api.IUsersService;
import com.mibenex.system.admin.impl.model.Users;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named usersService and implements both IUsersService and
 * IUserService, so one instance answers lookups made through either interface.
 */
@Service("usersService")
public class UsersService extends MyBatisImpl<String, Users> implements IUsersService, IUserService {


	@Override
	public boolean isStatusEnableByUserId(String userId)
	{

		Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserId", userId);
		// True when the isStatusEnable statement finds a match for this UserId; the status rule
		// itself lives in that statement.
		return this.isExist("isStatusEnable", ht);
	}
	@Override
	public boolean isExistByUserName(String userName,String tenantId)
	{

		Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserName", userName);
        ht.put("TenantId", tenantId);
		// Both UserName and TenantId are sent, so the same name in another tenant does not count
		// as a match.
		return this.isExist("isExistByUserName", ht);
	}
	@Override
	public boolean isStatusEnableByUserName(String userName,String tenantId)
	{

		Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("UserName", userName);
        ht.put("TenantId", tenantId);
		return this.isExist("isStatusEnableByUserName", ht);
	}
	
	
	@Override
	public boolean isExistUser(String userName,String password,int status,String tenantId)
	{
		// An empty user name or password returns false at once without querying; the check calls
		// equals on both, so neither argument may be null.
		if (!userName.equals("") && !password.equals(""))
		{
	       Map<String, Object> ht = new HashMap<String, Object>(); 
	       ht.put("UserName", userName);
	       ht.put("Password", password);
	       ht.put("TenantId", tenantId);
	       // All four values, including the int Status, are passed to the statement as filters.
	       ht.put("Status", status);
			return this.isExist("isExistUser", ht);
		}
		return false;
		
	}

	@Override
	public boolean isExistUserByUserId(String userId,String password,int status)
	{
		// Same empty-string guard as isExistUser; no tenant is passed because the lookup is by
		// UserId.
		if (!userId.equals("") && !password.equals(""))
		{
			 Map<String, Object> ht = new HashMap<String, Object>();
           
            ht.put("UserId", userId);
            ht.put("Password", password);
            ht.put("Status", status);
			return this.isExist("isExistUserByUserId", ht);
		}
		return false;
	}

	@Override
	public boolean deleteByTenantId(String tenantId)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TenantId", tenantId);
		// deleteByKey returns the affected row count; true means at least one row was removed, so
		// a tenant with no users gives false.
		return this.deleteByKey("deleteByTenantId", params) > 0;
	}


	@Override
	public int updateWeixinID(String userName, String weixinID, String tenantId)
	{
		Map<String, Object> ht = new HashMap<String, Object>();
		
		ht.put("WeixinID", weixinID);
		ht.put("UserName", userName);
		ht.put("TenantId",tenantId);
		// Returns the number of rows updated; zero means no user with that name was found in that
		// tenant.
		return this.updateByKey("sys_Users_UpdateWeixinID", ht);
	}

	
	@Override
	public int updatePwd(String password, String userId)
	{
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Password", password);
        ht.put("UserId", userId);
        // The password change time is written as the current date string in the same update as the
        // new password.
        ht.put("LastModPwdTime", DateUtil.getCurrentDateStr());
        return this.updateByKey("sys_Users_UpdatePassword", ht);
	}

	@Override
	public void updateStatus(int status, String userId)
	{
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Status", status);
        ht.put("UserId", userId);
        // The affected row count is discarded, so callers cannot tell whether any user matched.
        this.updateByKey("sys_Users_UpdateStatus", ht);
	}

	
	@Override
	public void updateLoginTimes(String userId, String lastLoginIP)
	{
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("LastLoginIP", lastLoginIP);
        ht.put("UserId", userId);
        // Unlike updatePwd, the timestamp here comes from getCurrentDate rather than the formatted
        // date string.
        ht.put("LastLoginTime", DateUtil.getCurrentDate());
        this.updateByKey("sys_Users_UpdateLoginTimes", ht);		
	}

	@Override
	public Users getUserByWeixinID(String weixinID,String tenantId)
	{
		 Map<String, Object> ht = new HashMap<String, Object>();
         // The key is spelled WeixinId here, while updateWeixinID uses WeixinID; each spelling
         // must match the parameter name in its own statement.
         ht.put("WeixinId", weixinID);
         ht.put("TenantId", tenantId);
		return this.getUnique("select",ht);
	}
	@Override
	public Users getUserByWeixinID(String weixinID)
	{
		 Map<String, Object> ht = new HashMap<String, Object>();
         // No TenantId is put in the map, so this overload searches across tenants, and getUnique
         // expects at most one row back.
         ht.put("WeixinId", weixinID);
       
		return this.getUnique("select",ht);
	}
	
	@Override
	public List<Users> getAllEnableList(String tenantId)
	{
		 Map<String, Object> ht = new HashMap<String, Object>();
         // The method treats Status 1 as enabled and combines it with the tenant filter.
         ht.put("Status", 1);
         ht.put("TenantId", tenantId);
		return getList("select",ht);
	}

	@Override
	public List<Users> getUserListByRoleId(String roleId,String tenantId)
	{
		  Map<String,Object> dic = new HashMap<String,Object>();
          dic.put("RoleId", roleId);
          dic.put("TenantId",tenantId);
          return getList("user_UserRole_Select",dic);
		
	}

	@Override
	public Users getUserByUserId(String userId)
	{
		 Map<String,Object> ht = new HashMap<String,Object>();
         ht.put("UserId", userId);
        return this.getUnique("select",ht);
	}
	
	@Override
	public Users getUserMasterOrgByUserId(String userId)
	{
		Map<String,Object> ht = new HashMap<String,Object>();
        ht.put("UserId", userId);
        // IsMaster 1 narrows user_UsersOrg_Select to the single user-organization row flagged as
        // master, so getUnique gets one result.
        ht.put("IsMaster", 1);
       return this.getUnique("user_UsersOrg_Select",ht);
	}
	@Override
	public Users getUserMasterOrgByUserName(String userName,String tenantId)
	{
		Map<String,Object> ht = new HashMap<String,Object>();
        ht.put("UserName", userName);
        ht.put("TenantId", tenantId);
        ht.put("IsMaster", 1);
       return this.getUnique("user_UsersOrg_Select",ht);
	}
	
	@Override
	public Users getUserByUserName(String userName,String tenantId)
	{
	    Map<String,Object> ht = new HashMap<String,Object>();
        ht.put("UserName", userName);
        ht.put("TenantId", tenantId);
	    return this.getUnique("select",ht);
	}
	
	@Override
	public Users getUserByEmployeeId(String employeeId,String tenantId)
	{
	     Map<String,Object> ht = new HashMap<String,Object>();
         ht.put("EmployeeId", employeeId);
         ht.put("TenantId", tenantId);
	     return this.getUnique("select",ht);
	}
	
	@Override
	public boolean isExistUserByEmployeeId(String employeeId,String tenantId)
	{
	      Map<String,Object> ht = new HashMap<String,Object>();
          ht.put("EmployeeId", employeeId);
          ht.put("TenantId", tenantId);
	      return this.isExist("isExistUserByEmployeeId", ht);
		
	}
	
	
	@Override
	public List<String> getListRoleNamesByUserId(String userId)
	{
		 // Takes the RoleName value from each row map returned by getRolesListByUserId, giving one
		 // name per role assignment.
		 return CollectionUtil.listMap2IList(this.getRolesListByUserId(userId),"RoleName");
	}

	@Override
	public List<Map<String,String>> getRolesListByUserId(String userId)
	{    
		// userId is embedded in a quoted SQL literal, so single quotes are doubled
		String safeUserId = userId == null ? null : userId.replace("'", "''");
		// Example: userId O'Brien becomes O''Brien, yielding where u.UserId ='O''Brien'. Both
		// joins also match on tenantId, so a role assignment only counts within the user's own
		// tenant.
		String sql=StringUtil.format("select r.RoleName, u.RealName,u.UserName,r.RoleType,ur.* from  sys_Users u" +
	     " INNER JOIN  sys_UserInRole ur ON u.UserId=ur.UserId  and u.tenantId=ur.tenantId " +
		 " INNER JOIN  sys_Roless r  ON ur.RoleId =r.RoleId and ur.tenantId =r.tenantId" +
		 " where u.UserId ='{0}'",safeUserId);
	    return  MapperDbHelper.getListMapBySql(sql);
	}

	public List<Users> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// The inner joins return one row per user-organization link, so a user in two
		// organizations appears twice and a user with no organization not at all; whereStr and
		// strOrderBy reach the helper as text and may refer to the aliases u, ur and d.
		return MapperDbHelper.getListEntityByProPageQuery(" " +
				" sys_Users u " +
				" inner join sys_userinorg ur on u.UserId=ur.UserId" +
				" inner join sys_Organization d on ur.OrgId=d.OrgId ",
				"  u.*,d.orgName,d.orgFullName,d.orgLevel ",
				strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Users.class);
	}


	@Override
	public List<Users> getOnlyUserListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Queries sys_Users alone, so each matching user appears once regardless of organizations.
		return MapperDbHelper.getListEntityByProPageQuery(" " +
				" sys_Users ",
				" * ",
				strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Users.class);
	}

	public String getNamespace() {
		// Returns the fully qualified class name of Users as the namespace string for the
		// inherited helpers.
		return Users.class.getName();
	}

	@Override
	public IUser getUserById(String userId)
	{
		// IUser lookups by id go through the master-organization query, so the result reflects the
		// user's master organization.
		return getUserMasterOrgByUserId(userId);
	}

	@Override
	public IUser getUserByIdOrgId(String userId, String orgId)
	{
		Map<String,Object> ht = new HashMap<String,Object>();
		ht.put("UserId", userId);
		ht.put("OrgId", orgId);
		// Picks the user's row for one given organization instead of the master one.
		return this.getUnique("user_UsersOrg_Select",ht);
	}

	@Override
	public IUser getUserByAccount(String tenantId, String account)
	{
		// Note the argument order: this method takes tenant then account, while
		// getUserMasterOrgByUserName takes name then tenant.
		return getUserMasterOrgByUserName(account, tenantId);
	}

	@Override
	public IUser getUserByAccountOrgId(String tenantId, String account, String orgId)
	{
		Map<String,Object> ht = new HashMap<String,Object>();
		ht.put("UserName", account);
		ht.put("TenantId", tenantId);
		ht.put("OrgId", orgId);
		return this.getUnique("user_UsersOrg_Select",ht);
	}

	/**
	 * Admin accounts are listed in config mibenex.adminAccount, comma-separated, any case.
	 */
	@Override
	public boolean isAdminUserByAccount(String account)
	{
		// Example: a config value of Admin,Root splits into admin and root; account ROOT
		// lowercases to root and matches. Entries are not trimmed, so with Admin, Root the second
		// entry keeps a leading space and ROOT no longer matches.
		return Arrays.asList(AppConfig.getApp("mibenex.adminAccount", "").toLowerCase().split(",")).contains(account.toLowerCase());
	}
}
