/*
 * Manages resource records (menus and other entries with ids, parent ids and enabled flags) for
 * tenants, users and roles, mostly by passing parameter maps to named statements through the
 * inherited MyBatisImpl helpers. Several methods turn comma-separated id strings into quoted lists
 * for IN-style filters. Deletion removes a resource together with its descendants, using either an
 * in-memory walk of all resources or a database-specific statement, depending on the configured
 * database type. The remaining methods build navigation output: an HTML list of top-level menus, a
 * per-user menu tree in JSON, and tenant trees with optional check marks for assigning resources.
 */
package com.mibenex.system.admin.impl.services;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IResourceService;
import com.mibenex.system.admin.impl.model.Resource;
import com.mibenex.system.admin.login.AuthenticateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("resourceService")
public class ResourceService extends MyBatisImpl<String, Resource> implements IResourceService {


    public String getNamespace() {
        return Resource.class.getName();
    }

    /**
     * This statement takes lowercase keys (resourceId, tenantId) while most other statements here
     * use capitalized keys such as ResourceId and TenantId; each map must use the exact spelling
     * its statement expects.
     */
    @Override
    public boolean isExistResourceId(String resourceId, String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("resourceId", resourceId);
        params.put("tenantId", tenantId);
        return isExist("isexistResourceId", params);
    }

    @Override
    public List<Resource> getListByUserId(String tenantId, String userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", userId);
        params.put("TenantId", tenantId);
        return getList("sys_Resource_SelectByUserId", params);
    }

    /**
     * Runs the same statement as getListByUserId with Enabled=1 added, so the result is limited to
     * enabled resources.
     */
    @Override
    public List<Resource> getEnabledListByUserId(String tenantId, String userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", userId);
        params.put("TenantId", tenantId);
        params.put("Enabled", 1);
        return getList("sys_Resource_SelectByUserId", params);
    }

    @Override
    public Resource getModelByResourceId(String tenantId, String resourceId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ResourceId", resourceId);
        params.put("TenantId", tenantId);
        return getUnique("select", params);
    }

    /**
     * The comma-separated id string is converted by CollectionUtil.stringsToSinglequoteString
     * before it reaches the select statement as InResourceIds.
     */
    @Override
    public List<Resource> getListByInResourceIds(String resourceIds) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("InResourceIds", CollectionUtil.stringsToSinglequoteString(resourceIds));
        return getList("select", params);
    }

    @Override
    public List<Resource> getListByInIds(String ids) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("InIds", CollectionUtil.stringsToSinglequoteString(ids));
        return getList("select", params);
    }

    @Override
    public List<Resource> getListByRoleId(String roleId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("RoleId", roleId);
        return getList("sys_Resource_SelectByRole", params);

    }

    /**
     * A value of -1 leaves that filter out of the map; for example (t, 1, -1) sends only TenantId
     * and Enabled, and (t, -1, -1) sends TenantId alone.
     */
    @Override
    public List<Resource> getListByTenantId(String tenantId, int enabled, int isTenantMust) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        if (enabled != -1) {
            params.put("Enabled", enabled);
        }
        if (isTenantMust != -1) {
            params.put("IsTenantMust", isTenantMust);
        }
        return getList("select", params);
    }

    @Override
    public List<Resource> getListByInRoleIds(String tenantId,String inRoleIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("InRoleId", CollectionUtil.stringsToSinglequoteString(inRoleIds));
        params.put("TenantId",tenantId);
        return getList("sys_Resource_SelectByRole", params);
    }

    /**
     * Returns true only when the statement reports at least one deleted row, so a tenant with no
     * resources yields false.
     */
    @Override
    public boolean deleteByTenantId(String tenantId) {

        Map<String, Object> params = new HashMap<>();

        params.put("TenantId", tenantId);
        return deleteByKey("deleteByTenantId", params) > 0;
    }

    @Override
    public String getUserResouceNamesTxt(String tenantId, String userId) {
        return getUserResouceNames(getListByUserId(tenantId, userId));
    }

    /**
     * Wraps each name in 【 and 】 with no separator, so names A and B give 【A】【B】 and an empty list
     * gives an empty string.
     */
    @Override
    public String getUserResouceNames(List<Resource> list) {
        StringBuilder functions = new StringBuilder();
        for (Resource r : list) {
            functions.append("【").append(r.getName()).append("】");
        }
        return functions.toString();
    }

    /**
     * Read once when the service instance is created and compared in deleteAndSubs to choose the
     * deletion path.
     */
    String dbType = AppConfig.getDbType();

    /**
     * Returns the number of deleted rows reported by whichever path runs; both branches assign n,
     * so the initial -1 is never returned.
     */
    @Override
    public int deleteAndSubs(String resourceId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ParentId", resourceId);
        int n = -1;

        // On MySQL every resource is loaded, CollectionUtil.getChildList collects the entries
        // below resourceId by following resourceId and parentId, and the collected resourceId
        // values are deleted in one deleteByList call.
        if (dbType.equals(DalType.mysql.toString())) {
            List<Resource> allResourceList = getAll();
            List<Object> listResult = new ArrayList<Object>();
            CollectionUtil.getChildList(allResourceList, resourceId, true, "resourceId", "parentId", listResult);
            List<String> listResourceIds = CollectionUtil.listT2ListString(listResult, "resourceId");
            n = deleteByList(listResourceIds);
        } else {
            // Other databases use a statement named with the database type as a prefix; if dbType
            // were oracle, the id would be oracle_sys_Resource_DeleteResourceAndAllSubResource,
            // and it receives ParentId.
            n = deleteByKey(dbType + "_sys_Resource_DeleteResourceAndAllSubResource", params);
        }
        return n;
    }

    @Override
    public int deleteByListAndSubs(String listStringID) {

        // Items are not trimmed, so "a, b" yields the ids a and " b"; an empty input yields one
        // empty id.
        String[] arr = listStringID.split(",");
        int n = 0;
        for (String resid : arr) {

            // Each id gets its own deletion, and the returned counts are summed.
            n += deleteAndSubs(resid);
        }
        return n;

    }

    @Override
    public int deleteByListAndSubs(List<String> listStringID) {
        int n = 0;
        for (String resId : listStringID) {
            n += deleteAndSubs(resId);
        }
        return n;
    }

    @Override
    public List<Resource> getListByTenantIdParentId(String tenantId, String parentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ParentId", parentId);
        params.put("TenantId", tenantId);
        params.put("Enabled", 1);
        return getList("select", params);
    }

    @Override
    public List<Resource> getListByTypeParentId(String type, String parentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Type", type);
        params.put("ParentId", parentId);
        params.put("Enabled", 1);
        return getList("select", params);
    }

    /**
     * Enabled is sent as the string "1" or "0" here, while the read queries pass the integer 1.
     */
    @Override
    public int updateIsActive(String resourceId, boolean isActive) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ResourceId", resourceId);
        params.put("Enabled", isActive ? "1" : "0");
        return updateByKey("sys_Resource_UpdateIsActive", params);
    }

    @Override
    public List<Resource> getListByType(String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Type", type);
        params.put("Enabled", 1);
        return getList("select", params);
    }

    @Override
    public List<Resource> getListByNotInResourceIds(String tenantId,String notInResourceIds) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        params.put("Enabled", 1);
        params.put("NotInResourceIds", CollectionUtil.stringsToSinglequoteString(notInResourceIds));
        return getList("select", params);
    }

    /**
     * Renders up to topN enabled menu resources whose parent is Root as HTML list items inside one
     * ul element, and appends the first item's resourceId to defaultRootMenuId.
     */
    @Override
    public String getRootMenus(int topN, StringBuilder defaultRootMenuId) {
        StringBuilder menusStr = new StringBuilder();
        String htmTemplate = "<li><a onclick=\"showChildrenMenu('{0}')\" href=\"javascript:void(0)\" ><i   class=\"fa {1} bigger-20 rootImg\"></i><h2>{2}</h2></a></li>";
        List<Resource> listLevel1 = getListByTypeParentId("menu", "Root");
        menusStr.append("<ul class=\"nav\">");
        int count = listLevel1.size();
        // With five first-level menus and topN 3 only the first three are rendered; a topN of zero
        // or less renders an empty ul.
        if (count > topN) {
            count = topN;
        }
        for (int i = 0; i < count; i++) {

            Resource r = listLevel1.get(i);
            // The id is appended, not assigned, so the builder should be empty when passed in;
            // with no menus it stays unchanged.
            if (i==0){
                defaultRootMenuId.append(r.getResourceId());
            }
            // Placeholders 0, 1 and 2 receive the resource id (for the showChildrenMenu call), the
            // icon class and the visible name.
            menusStr.append(StringUtil.format(htmTemplate, r.getResourceId(), r.getMenuImg(), r.getName()));

        }
        menusStr.append("</ul>");

        return menusStr.toString();
    }

    @Override
    public String getCurrentUserSystemMenuJson(String parentId, String tenantId, String userId, boolean isAdmin, boolean isOnlyFirstLevel) {
        return getCurrentUserSystemMenuJson(parentId,tenantId,userId,isAdmin,isOnlyFirstLevel,null);
    }

    /**
     * Builds the JSON menu tree below parentId for one user; when returnResourceList is given, it
     * also receives a JSON array of every enabled resource with id, alias, title and url.
     */
    @Override
    public String getCurrentUserSystemMenuJson(String parentId, String tenantId, String userId, boolean isAdmin, boolean isOnlyFirstLevel, StringBuilder returnResourceList) {

        String[] excludesProperty = new String[]{"remarks", "selectAction", "createdTime", "creator", "controller", "ext_Str3", "ext_Str4", "ext_Str5", "oleResourceId", "updatetor", "updateTime"};
        List<Resource> listMenu = new ArrayList<Resource>();
        List<Resource> listLevel1 = new ArrayList<>();

        List<Resource> listResourceAll = null;

        // Admins get the tenant's full resource list and other users only their enabled resources;
        // the enabled check below still applies to both.
        if (isAdmin) {
            listResourceAll = AuthenticateHelper.getUserResourceListByTenantId(tenantId, userId);
        } else {
            listResourceAll = AuthenticateHelper.getUserEnabledResourceListByUserId(tenantId, userId);
        }

        JSONArray jsonArray = new JSONArray();

        if (CollectionUtil.isNotNullOrWhiteSpace(listResourceAll)) {

            // A single pass fills the optional JSON array and picks the enabled children of
            // parentId; the parent id is compared without regard to case.
            for (Resource r : listResourceAll) {
                //过滤无效的资源
                if (r.getEnabled() && returnResourceList != null) {

                    JSONObject jObject = new JSONObject();
                    jObject.put("resourceId", r.getResourceId());
                    jObject.put("alias", r.getAlias());
                    jObject.put("title", r.getName());
                    jObject.put("url", r.getFunctionUrl());
                    jsonArray.add(jObject);

                }
                //非无效的资源关联父目录
                if (r.getEnabled() && r.getParentId().equalsIgnoreCase(parentId)) {
                    listMenu.add(r);
                    // Each first-level item goes into listMenu for output and into listLevel1 so
                    // that its descendants can be looked up next.
                    listLevel1.add(r);
                }
            }

            if (returnResourceList != null) {
                returnResourceList.append(jsonArray.toString());
            }

            // Unless only the first level is wanted, the descendants of each first-level item,
            // taken from the same user list, are added to listMenu after all first-level items.
            if (!isOnlyFirstLevel) {
                for (Resource r : listLevel1) {
                    CollectionUtil.getChildList(listResourceAll, r.getResourceId(), "resourceId", "parentId", listMenu);
                }
            }
        }
        List<TreeNode> list = new ArrayList<TreeNode>();
        for (Resource d : listMenu) {
            TreeNode node = new TreeNode();
            node.setId(d.getResourceId());
            node.setPid(d.getParentId());
            node.setText(d.getName());
            // Node attributes hold the resource serialized as JSON without the properties in
            // excludesProperty.
            String jsonAttr = JsonHelper.objectToJSON(d, excludesProperty);
            node.setAttributes(jsonAttr);
            list.add(node);
        }

        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();

        // The true argument selects the other toJsonTreeString overload from the one the tenant
        // tree methods call.
        return treeNodeHelper.generateTreeRoot(list).toJsonTreeString(true);
    }


    public List<Resource> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListEntityByProPageQuery("sys_Resource", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Resource.class);

    }

    /**
     * Lists every resource of the tenant, with no Enabled or IsTenantMust filter, as tree nodes
     * whose state is closed or open depending on the flag and whose order is taken from orderNum.
     */
    @Override
    public String getJsonNodes(String tenantId, boolean isDefaultColsed) {
        List<Resource> data = getListByTenantId(tenantId, -1, -1);
        List<TreeNode> list = new ArrayList<TreeNode>();
        for (Resource d : data) {
            TreeNode node = new TreeNode();
            node.setId(d.getResourceId());
            node.setPid(d.getParentId());
            node.setState(isDefaultColsed ? "closed" : "open");
            node.setText(d.getName());
            node.setOrderNo(d.getOrderNum());
            list.add(node);
        }
        // The Root node is added after the resources with order 0; resources whose parentId is
        // Root link to it through the id.
        TreeNode node = new TreeNode();
        node.setId("Root");
        node.setPid("");
        node.setText("系统根结点");
        node.setOrderNo(0);
        list.add(node);
        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
        String jsonTree = "";
        if (isDefaultColsed) {
            jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        } else {
            jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        }
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }
    /**
     * Builds the same tenant tree with the Root node first and marks each resource whose id
     * appears in listCheckedResource.
     */
    @Override
    public String getJsonNodesAndCheckedTargetResource(String tenantId, List<String> listCheckedResource) {
    List<Resource> data = getListByTenantId(tenantId, -1, -1);
    ArrayList<TreeNode> list = new ArrayList<TreeNode>();
        TreeNode node = new TreeNode();
        node.setId("Root");
        node.setPid("");
        node.setText("系统根结点");
        list.add(node);
        for (Resource d : data) {
             node = new TreeNode();
            node.setId(d.getResourceId().toString());
            node.setPid(d.getParentId().toString());
            node.setText(d.getName());
            // Only the contains check is skipped when the list check fails, so every resource
            // still becomes a node, just without a check mark.
            if (CollectionUtil.isNotNullOrWhiteSpace(listCheckedResource)) {
                boolean ischeck = listCheckedResource.contains(d.getResourceId());
                if (ischeck) {
                    node.setChecked("true");
                }
            }


            list.add(node);
        }

        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
        String jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }


}
