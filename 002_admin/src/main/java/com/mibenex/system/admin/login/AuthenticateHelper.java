/*
 * Static helpers for login and authorization. They fetch service beans lazily from AppUtil and
 * resolve a user's resources through either the admin resource service or an org-engine path,
 * chosen by the isOrgEngineSimulatedLogin setting. They also keep user objects in the shared
 * MemoryCache named UserAuthenticateCacheManager. Cached IUser entries are stored under keys that
 * include today's date string, so setUserCache, getUserCache and removeUserCache only see entries
 * from the current day, and clearExpiredUserCache deletes the rest. LoginUser entries added by
 * InsertCache share the same cache but are keyed by the plain user name.
 */
package com.mibenex.system.admin.login;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.base.core.crypto.EncryptUtil;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.process.engine.utils.AuthorValidity;
import com.mibenex.process.org.api.enums.GroupType;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.process.org.api.integrate.iservice.IUserGroupService;
import com.mibenex.process.org.api.integrate.iservice.IUserService;
import com.mibenex.process.org.integrate.impl.models.WfRoles;
import com.mibenex.system.admin.entity.LoginUser;
import com.mibenex.system.admin.impl.api.IResourceService;
import com.mibenex.system.admin.impl.api.IRolesService;
import com.mibenex.system.admin.impl.api.IUserInRoleService;
import com.mibenex.system.admin.impl.api.IUsersService;
import com.mibenex.system.admin.impl.model.Resource;
import com.mibenex.system.admin.impl.model.Roles;
import com.mibenex.system.security.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登录验证辅助类
 *
 */
public class AuthenticateHelper
{
	/**
	 * One cache for the whole class, obtained from the pool at class load; both day-keyed IUser
	 * entries and name-keyed LoginUser entries live here.
	 */
	private static MemoryCache cache = CacheManagePool.getInstance("UserAuthenticateCacheManager");
	public final static String CacheManagerLongTime = "Long Time Cache Manager";
	/// <summary>
	/// 用户登录信息缓存存储容器Key CacheManagerLoginUser 
	/// 
	/// </summary>
	public final static String CacheManagerLoginUser = "Login User Cache Manager";
	/**
	 * Read once at class load from mibenex.authorUserCookieKey, falling back to a built-in
	 * default, then lowercased; later config changes are not picked up.
	 */
	public static String UserCookieKey = AppConfig.getApp("mibenex.authorUserCookieKey", "1C6D71CE-DA50-5d9a-8F09-218B001AC176").toLowerCase();
	/**
	 * Parsed once at class load from mibenex.authorUserCookieExpireSecond; a non-numeric value
	 * makes Integer.parseInt throw during class initialization.
	 */
	public static int UserCookieExpire = Integer.parseInt(AppConfig.getApp("mibenex.authorUserCookieExpireSecond", "-1"));
	/// <summary>
	/// 匿名用户身份
	/// 
	/// </summary>
	public final static String AnonymousName = "anonymous";
	/// <summary>
	/// 匿名用户身份测试名称
	/// 
	/// </summary>
	public final static String AnonymousRealName = "系统匿名用户";
	/**
	 * These references start as null and are filled by the getters below; read them through the
	 * getters rather than directly.
	 */
	private static IUsersService usersService;
	private static IRolesService rolesService;
	private static IUserInRoleService userInRoleService;
	private static IUserService orgImplUserService;
	private static IUserGroupService orgImplUserGroupService;
	private static IResourceService resourcesService;

	/**
	 * Looks the bean up on the first call, stores it in the static field and returns the stored
	 * one afterwards.
	 */
	public static IUserService getOrgImplUserService(){
		if(orgImplUserService!=null) {return orgImplUserService;}
		return (orgImplUserService = AppUtil.getBean(IUserService.class));
	}

	public static IUserGroupService getOrgImplUserGroupService(){
		if(orgImplUserGroupService!=null) {return orgImplUserGroupService;}
		return (orgImplUserGroupService = AppUtil.getBean(IUserGroupService.class));
	}

	public static IUsersService getUsersService()
	{
		if (usersService != null) { return usersService; }
		return (usersService = AppUtil.getBean(IUsersService.class));
	}

	public static IRolesService getRolesService()
	{
		if (rolesService != null) { return rolesService; }
		return (rolesService = AppUtil.getBean(IRolesService.class));
	}

	public static IUserInRoleService getUserInRoleService()
	{
		if (userInRoleService != null) { return userInRoleService; }
		return (userInRoleService = AppUtil.getBean(IUserInRoleService.class));
	}

	public static IResourceService getResourcesService()
	{
		if (resourcesService != null) { return resourcesService; }
		return (resourcesService = AppUtil.getBean(IResourceService.class));
	}
	public static List<Resource> getOrgEngineImplResourceList(String tenantId, String userId)
	{
		// Loads the user through the org IUserService; this getter call also fills
		// orgImplUserService, which the next line reads directly.
		IUser iuser = getOrgImplUserService().getUserById(userId);
		List<Resource> listResources = null;
		boolean isAdmin = orgImplUserService.isAdminUserByAccount(iuser.getAccount());
		IUserGroupService userGroupService = getOrgImplUserGroupService();
		if(!isAdmin)
		{
			// Non-admins: only groups of type role are read, and their roleId values are joined by
			// CollectionUtil.list2String into the id string passed to
			// getUserResourceListByInRoleIds.
			List<WfRoles> listGroup = userGroupService.getGroupListByUserId(iuser.getUserId(), GroupType.role.toString());
			// When the user has no role groups, listResources stays null, so callers receive null
			// rather than an empty list.
			if(CollectionUtil.isNotNullOrWhiteSpace(listGroup))
			{
				List<String> listRoleIds = CollectionUtil.listT2ListString(listGroup,"roleId");
				listResources = getUserResourceListByInRoleIds(tenantId, CollectionUtil.list2String(listRoleIds));
			}
		}
		else
		{
			// Admins get their tenant's resources except those listed under unavailableMenus; the
			// tenant comes from the loaded user, not from the tenantId argument.
			String unMenus = AppConfig.getApp("unavailableMenus");
			listResources = getResourcesService().getListByNotInResourceIds(iuser.getTenantId(),unMenus);
		}
		return listResources;
	}
	/// <summary>
	/// 用户资源Dictionary
	/// 
	/// </summary>
	/// <param name="resourcesList">资源集合</param>
	/// <returns></returns>
	public static Map<String,String> getUserResources(List<Resource> resourcesList)
	{
		// Null or empty input gives a new empty map; when two resources share an id, the later
		// one's name wins.
		if(CollectionUtil.isNullOrWhiteSpace(resourcesList)) return new HashMap<String,String>();
		Map<String,String> resourceDict = new HashMap<String,String>();
		for (Resource r :resourcesList)
		{
			resourceDict.put(r.getResourceId(),r.getName());
		}
		return resourceDict;
	}
	/// <summary>
	/// 得到用户资源
	/// 
	/// </summary>
	/// <param name="tenantId">租户ID</param>
	/// <param name="userId">用户ID</param>
	/// <returns></returns>
	public static List<Resource> getUserResourceListByUserId(String tenantId, String userId)
	{
		// With isOrgEngineSimulatedLogin on, this method and the two below all return the same
		// org-engine result, so the enabled-only and whole-tenant variants differ only when the
		// setting is off.
		boolean isOrgEngineSimulatedLogin = AppConfig.getBoolApp("isOrgEngineSimulatedLogin");
		if(isOrgEngineSimulatedLogin)
		{
			return getOrgEngineImplResourceList(tenantId, userId);
		}
		return getResourcesService().getListByUserId(tenantId, userId);
	}


	public static List<Resource> getUserEnabledResourceListByUserId(String tenantId, String userId)
	{
		boolean isOrgEngineSimulatedLogin = AppConfig.getBoolApp("isOrgEngineSimulatedLogin");
		if(isOrgEngineSimulatedLogin)
		{
			return getOrgEngineImplResourceList(tenantId, userId);
		}
		return getResourcesService().getEnabledListByUserId(tenantId, userId);
	}

	/// <summary>
	/// 得到租户内所有资源
	/// 
	/// </summary>
	/// <param name="tenantId">租户ID</param>
	/// <param name="userId">用户ID</param>
	/// <returns></returns>
	public static List<Resource> getUserResourceListByTenantId(String tenantId, String userId)
	{
		boolean isOrgEngineSimulatedLogin = AppConfig.getBoolApp("isOrgEngineSimulatedLogin");
		if(isOrgEngineSimulatedLogin)
		{
			return getOrgEngineImplResourceList(tenantId, userId);
		}
		return getResourcesService().getListByTenantId(tenantId, 1, -1);
	}
	/// <summary>
	/// 得到角色授权资源
	/// 
	/// </summary>
	/// <param name="roleId">角色ID</param>
	/// <returns></returns>
	public static List<Resource> getUserResourceListByRoleId(String roleId)
	{
		return getResourcesService().getListByRoleId(roleId);
	}
	/// <summary>
	/// 得到多个角色授权资源
	/// </summary>
	/// <param name="tenantId">租户ID</param>
	/// <param name="inRoleIds">角色ID串</param>
	/// <returns></returns>
	public static List<Resource> getUserResourceListByInRoleIds(String tenantId,String inRoleIds)
	{
		return getResourcesService().getListByInRoleIds(tenantId, inRoleIds);
	}
	/// <summary>
	/// 用户角色名集合
	/// 
	/// </summary>
	/// <param name="userId">用户ID</param>
	/// <returns></returns>
	public static List<String> getListRoleNamesByUserId(String userId)
	{
		return getUsersService().getListRoleNamesByUserId(userId);
	}
	/// <summary>
	/// 得到用户角色List
	/// 
	/// </summary>
	/// <param name="userId">用户ID</param>
	/// <param name="tenantId">租户ID</param>
	/// <returns></returns>
	public static List<Roles> getListRoleByUserId(String userId, String tenantId)
	{
		return getUserInRoleService().getRoleListByUserId(userId, tenantId);
	}
	/// <summary>
	/// 得到所有资源列表
	/// 
	/// </summary>
	/// <returns></returns>
	public static List<Resource> getAllListResource()
	{
		return getResourcesService().getAll();
	}

	public static boolean ContainsCache(String userName)
	{
		return cache.containKey(userName);
	}

	public static void InsertCache(String userName,LoginUser user)
	{
		// Only the first LoginUser stored for a name is kept; a later call with the same name
		// leaves the earlier entry in place.
		if (!cache.containKey(userName))
			cache.add(userName, user);
	}

	public static String getEncryptPassword(String password,String userId) throws Exception
	{
	    	
			// Delegates to EncryptUtil with userId as the factor, so a later check must hash with
			// the same userId that was used when the password was stored.
			return EncryptUtil.encryptMd5ByFactor(password, userId);
		
	}

	public static void setUserCache(IUser user)
	{
		// Key example: for user u1 on a day whose date string is D, the key is UserCache_D_u1; any
		// entry already under that key is removed before the new one is added.
		String key = StringUtil.format("UserCache_{0}_{1}",DateUtil.getCurrentDateStr(),user.getUserId());
		removeUserCache(user.getUserId());
		cache.add(key,user);
	}

	public static void removeUserCache(String userId)
	{
		String key = StringUtil.format("UserCache_{0}_{1}", DateUtil.getCurrentDateStr(),userId);
		if(cache.containKey(key))
		{
			cache.remove(key);
		}
	}
	public static IUser getUserCache(String token,IUser user)
	{
		String key = StringUtil.format("UserCache_{0}_{1}",DateUtil.getCurrentDateStr(),user.getUserId());
		IUser iUser=null;
		// Looks up only by today's date string and the user's id; returns null when nothing was
		// cached for this user today, which includes any entry set before the date changed.
		if(cache.containKey(key)) iUser= (IUser)cache.getByKey(key);
		return iUser;
	}
	public static String getParticular()
	{
		// Returns the AuthorValidity message when it has text, otherwise an empty string.
		String vmsg = AuthorValidity.getAuthorValidaity();
		if (StringUtil.isNotEmpty(vmsg))
		{
			return vmsg;
		}
		return "";

	}
	public static void clearExpiredUserCache()
	{
		try
		{
			// Any key starting with UserCache, in any case, but not with UserCache_ plus today's
			// date string is removed, so entries from earlier days go; name-keyed login users are
			// left alone unless the name itself starts with UserCache.
			String todayKey = StringUtil.format("UserCache_{0}", DateUtil.getCurrentDateStr());
			Set<String> set = cache.getAllKeys();
			for(String key:set)
			{
				if (StringUtil.startsWithIgnoreCase(key, "UserCache"))
				{
					boolean isExpire = !StringUtil.startsWithIgnoreCase(key, todayKey);
					if (isExpire)
					{
						cache.remove(key);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Errors are logged and not rethrown, so a failure ends the sweep early and leaves the
			// remaining stale entries for the next call.
			LogUtil.writeLog("清除UserCache异常：" + e.toString(), AuthenticateHelper.class);
		}
	}

}
