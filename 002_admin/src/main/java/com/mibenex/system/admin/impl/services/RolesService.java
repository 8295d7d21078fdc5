/*
 * Manages a tenant's roles: existence checks, lookups by id, name, type, parent or tenant, deletes
 * of roles and of their user and resource links, and paging. Parameters travel as maps keyed
 * RoleId, TenantId, RoleName, RoleCode, RoleType or ParentId, and the lookups share the 'select'
 * statement. getJsonNodes picks roles by tenant or type and turns each into a TreeNode whose
 * attribute string repeats the role fields. It can add a Root node first, then returns the tree as
 * a JSON result string.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IRolesService;
import com.mibenex.system.admin.impl.model.Roles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("rolesService")
public class RolesService extends MyBatisImpl<String, Roles> implements IRolesService {

    @Override
    public boolean isExistRoleCode(String tenantId, String roleCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        params.put("RoleCode", roleCode);
        return this.isExist("isExistRoleCode", params);
    }

    @Override
    public boolean isExistRoleName(String tenantId, String roleName) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        params.put("RoleName", roleName);
        return this.isExist("isExistRoleName", params);
    }

    @Override
    public boolean isExistRoleId(String tenantId, String roleId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        params.put("RoleId", roleId);
        return this.isExist("isExistRoleId", params);
    }

    @Override
    public int deleteByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("TenantId", tenantId);
        return this.deleteByKey("deleteByRoleId", dic);
    }

    /**
     * Removes the role's user links through a statement named for sys_UserInRole. The role row
     * itself is deleted separately by deleteByRoleId.
     */
    @Override
    public int deleteUserInRolesByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("TenantId", tenantId);
        return this.deleteByKey("sys_UserInRole_DeleteByRoleId", dic);
    }

    /**
     * True only when more than zero rows were deleted, so a tenant without roles yields false.
     */
    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        return this.deleteByKey("deleteByTenantId", params) > 0;
    }

    /**
     * Removes the role's resource links; like deleteUserInRolesByRoleId, it leaves the role row in
     * place.
     */
    @Override
    public int deleteRolesInResourcesByRoleID(String sRoleId, String tenantId) {

        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("TenantId", tenantId);
        return this.deleteByKey("sys_RoleInResource_DeleteByRoleId", dic);
    }

    @Override
    public Roles getModelByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("TenantId", tenantId);
        return this.getUnique("select", dic);
    }

    /**
     * Builds the same RoleId and TenantId map as getModelByRoleId, so both return the same role.
     */
    @Override
    public Roles getModelByTenantIdId(String sRoleId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("TenantId", tenantId);
        return this.getUnique("select", dic);
    }

    /**
     * Takes tenantId first, unlike the id-based getters, which take the role id first.
     */
    @Override
    public Roles getModelByRoleName(String tenantId, String roleName) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleName", roleName);
        dic.put("TenantId", tenantId);
        return this.getUnique("select", dic);
    }

    @Override
    public List<Roles> getModelRoleType(String tenantId, String roleType) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleType", roleType);
        dic.put("TenantId", tenantId);
        return this.getList("select", dic);
    }

    @Override
    public List<Roles> getRolesByParentId(String parentId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("ParentId", parentId);
        dic.put("TenantId", tenantId);
        return this.getList("select", dic);
    }

    @Override
    public List<Roles> getRolesByTenantId(String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("TenantId", tenantId);
        return this.getList("select", dic);
    }

    @Override
    public List<Roles> getListByRoleType(String tenantId, String sRoleType) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleType", sRoleType);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    /**
     * Pages over every column of sys_Roless; the filter, the order and the MyInteger holders go to
     * MapperDbHelper as given.
     */
    public List<Roles> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListEntityByProPageQuery("sys_Roless", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Roles.class);

    }

    /**
     * Passes an empty role type, which the three-argument overload takes as all roles of the
     * tenant.
     */
    @Override
    public String getJsonNodes(String tenantId, boolean isNeedRoot) {
        return getJsonNodes(tenantId, "", isNeedRoot);
    }

    @Override
    public String getJsonNodes(String tenantId, String roleType, boolean isNeedRoot) {
        // Only the exact empty string selects every role of the tenant; a null roleType is not
        // equal to '' and goes on to getListByRoleType.
        List<Roles> data = "".equals(roleType) ? getRolesByTenantId(tenantId) : getListByRoleType(tenantId, roleType);
        List<TreeNode> list = new ArrayList<TreeNode>();
        // The optional root comes first in the list, with id Root, an empty pid, and attributes
        // giving Root as both code and id and empty parent and type.
        if (isNeedRoot) {
            TreeNode node = new TreeNode();
            node.setId("Root");
            node.setPid("");
            node.setAttributes(StringUtil.format("{groupCode:'{0}',groupId:'{1}',groupName:'{2}',parentId:'{3}',groupType:'{4}'}", new Object[]
                    {"Root", "Root", "系统", "", ""}));
            node.setText("系统根结点");
            list.add(node);
        }
        // Each role becomes a node keyed by RoleId, with ParentId as pid and RoleName as text.
        for (Roles d : data) {
            TreeNode node = new TreeNode();
            node.setId(d.getRoleId());
            node.setPid(d.getParentId());
            node.setText(d.getRoleName());
            // The template wraps each value in single quotes, so code and name are escaped.
            // Backslashes are doubled first and quotes prefixed afterwards, so the backslash added
            // before a quote is not doubled again: a\b'c becomes a\\b\'c. String.valueOf turns a
            // null code or name into the text null.
            node.setAttributes(StringUtil.format("{groupCode:'{0}',groupId:'{1}',groupName:'{2}',parentId:'{3}',groupType:'{4}'}", new Object[]
                    {String.valueOf(d.getRoleCode()).replace("\\", "\\\\").replace("'", "\\'"), d.getRoleId(),
                    String.valueOf(d.getRoleName()).replace("\\", "\\\\").replace("'", "\\'"), d.getParentId(), d.getRoleType()}));
            list.add(node);
        }
        // The flat node list goes to TreeNodeHelper.generateTreeRoot. Its JSON string is wrapped
        // by JsonHelper.outDataArrResult with success true, an empty message and CodeEnum.success.
        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
        String jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }

    public String getNamespace() {
        return Roles.class.getName();
    }
}
