/*
 * Login user that extends BpmUser, built from an IUser, from a Users record or from raw fields,
 * and copying identity values into the inherited setters. It also carries the user's resource map,
 * resource list, roles and free-form properties. HasAllResources and HasAnyResources test the
 * requested codes against the keys of the resource map. ToBpmUser returns this object itself.
 */
package com.mibenex.system.admin.entity;

import com.mibenex.process.org.api.entity.BpmUser;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.admin.impl.model.Resource;
import com.mibenex.system.admin.impl.model.Roles;
import com.mibenex.system.admin.impl.model.Users;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginUser extends BpmUser
{
    /**
     * The resource map starts empty here, so both resource checks return false for any non-empty
     * request until setResource supplies keys.
     */
    public LoginUser(IUser user)
    {
        this.user = user;

        this.setUserId(user.getUserId());
        this.setAccount(user.getAccount()); //account登录账户
        this.setRealName(user.getRealName()); //name
        this.setOrgName(user.getOrgName());
        this.setOrgId(user.getOrgId());
        this.setCompanyCode(user.getCompanyCode());
        this.setOrgCode(user.getOrgCode());
        this.setTenantId(user.getTenantId());
        resources = new HashMap<String, String>();
        properties = new HashMap<String,Object>();
    }

    /**
     * Set by the two object-based constructors; Users is assigned to it, so Users is an IUser. It
     * stays null after the field-only constructor.
     */
    public IUser user;

    /**
     * The account comes from getUserName, not getAccount. The caller's map is stored as the same
     * reference, and a null map makes both resource checks throw NullPointerException on any
     * non-empty request.
     */
    public LoginUser(Users user, Map<String, String> resource)
    {
        this.user = user;
        this.setUserId(user.getUserId());
        this.setAccount(user.getUserName()); //account登录账户
        this.setRealName(user.getRealName()); //name
        this.setCompanyCode(user.getCompanyCode());
        this.setOrgName(user.getOrgName());
        this.setOrgId(user.getOrgId());
        this.setOrgCode(user.getOrgCode());
        this.setTenantId(user.getTenantId());
        resources = resource;
        properties = new HashMap<String, Object>();
    }

    /**
     * 本系统登录实现方式一：登录用户属性
     * @param userId
     * @param account
     * @param realName
     * @param tenantId
     * @param resource
     */
    public LoginUser(String userId, String account, String realName, String tenantId, Map<String, String> resource)
    {
        // Only userId, account, realName and tenantId are set here; org and company fields stay
        // unset and user stays null.
        this.setUserId(userId);
        this.setAccount(account); //account登录账户
        this.setRealName(realName);
        this.setTenantId(tenantId);
        resources = resource;
        properties = new HashMap<String,Object>();
    }

    /**
     * 当前用户菜单资源列表，用于前台菜单树、权限资源等处理
     */
    private List<Resource> resourcesList;
    public List<Resource> getResourcesList() {
        return resourcesList;
    }

    public void setResourcesList(List<Resource> value) {
        this.resourcesList = value;
    }

    /**
     * 当前登录用户对应角色列表。
     */
    private List<Roles> roles;
    public List<Roles> getRoles() {
        return roles;
    }

    public void setRoles(List<Roles> value) {
        this.roles = value;
    }

    /**
     * 当前用户资源，
     * 格式RESOURCEID::resource
     * 用户判断当前用户是否具有某资源权限（用户按钮、按钮权限等）
     */
    private Map<String, String> resources;
    /**
     * Only the keys of this map are read by the resource checks; the values are never consulted in
     * this class.
     */
    public Map<String, String> getResource() {
        return resources;
    }

    public void setResource(Map<String, String> value) {
        this.resources = value;
    }

    /**
     * 用户其他属性
     */
    private Map<String, Object> properties;

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> value) {
        this.properties = value;
    }

    /**
     * 是否包含所有的指定资源，为代码资源，见resource表key
     * @param requiredResources 需要的菜单资源
     * @return 权限是否通过
     */
    public boolean HasAllResources(String... requiredResources) {
        // A null or empty request passes. Otherwise an empty map fails at once; with keys {A, B},
        // the request (A, C) stops at C and returns false.
        if (requiredResources == null || requiredResources.length == 0)
        {
            return true;
        }else{
            if (this.resources.size() == 0)
                return false;
            for (String item : requiredResources) {
                if (!this.resources.containsKey(item))
                    return false;
            }
        }
        return true;
    }

    /**
     * 是否包含任何指定资源，为代码资源，见resource表key
     * @param requiredResources
     * @return 权限是否通过
     */
    public boolean HasAnyResources(String... requiredResources) {
        // A null or empty request returns true, the same as HasAllResources. With keys {A, B}, the
        // request (C, B) returns true at B, and (C, D) falls through to false.
        if (requiredResources == null || requiredResources.length == 0)
        {
            return true;
        }else{
            if (this.resources.size() == 0)
                return false;
            for (String item : requiredResources) {
                if (this.resources.containsKey(item))
                    return true;
            }
        }
        return false;
    }

    /**
     * The same instance is returned, so changes made through the BpmUser reference also change
     * this LoginUser.
     */
    @Override
    public BpmUser ToBpmUser() {
        return this;
    }
}
