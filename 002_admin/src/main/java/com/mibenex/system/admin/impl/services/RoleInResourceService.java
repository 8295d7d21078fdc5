/*
 * Reads and deletes role-to-resource links, passing each statement its parameters as a map whose
 * keys (RoleId, ResourceId, TenantId, listStringID, InRoleId, RresType) the mapped statements
 * read. The lookups reuse the single 'select' statement and differ only in which keys the map
 * holds. getRoleInResource and getRoleInResourceByRresType build on the list getters to join the
 * links' ResourceIds into one string. getListByPage goes through MapperDbHelper instead, for a
 * paged query over links joined to roles and resources.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IRoleInResourceService;
import com.mibenex.system.admin.impl.model.RoleInResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("roleInResourceService")
public class RoleInResourceService extends MyBatisImpl<String, RoleInResource> implements IRoleInResourceService {

    @Override
    public int delete(String sRoleId, String resourceId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("ResourceId", resourceId);
        ht.put("TenantId", tenantId);
        return this.deleteByKey("sys_RoleInResource_DeleteByRoleIdResourceId", ht);
    }

    /**
     * Takes the role ids as one string, which CollectionUtil.stringsToSinglequoteString converts
     * before it is stored under listStringID. deleteByList runs the same statement from a List.
     */
    @Override
    public int deleteByRoleIdList(String listStringID, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("listStringID", CollectionUtil.stringsToSinglequoteString(listStringID));
        ht.put("TenantId", tenantId);
        return this.deleteByKey("sys_RoleInResource_DeleteByRoleIdList", ht);
    }

    /**
     * Returns true only when deleteByKey reports more than zero rows, so a tenant without links
     * yields false.
     */
    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("TenantId", tenantId);
        return this.deleteByKey("deleteByTenantId", params) > 0;
    }

    /**
     * List counterpart of deleteByRoleIdList: list2StringAndSinglequote produces the listStringID
     * value for the same sys_RoleInResource_DeleteByRoleIdList statement, so both converters must
     * keep producing a format that statement accepts.
     */
    @Override
    public int deleteByList(List<String> listStringID, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("listStringID", CollectionUtil.list2StringAndSinglequote(listStringID));
        ht.put("TenantId", tenantId);
        return this.deleteByKey("sys_RoleInResource_DeleteByRoleIdList", ht);
    }

    @Override
    public RoleInResource getModelByRoleIdResourceId(String sRoleId, String resourceId, String tenantId) {
        Map<String, Object> dic = new HashMap<String, Object>();
        dic.put("RoleId", sRoleId);
        dic.put("ResourceId", resourceId);
        dic.put("TenantId", tenantId);
        return getUnique("select", dic);
    }

    @Override
    public List<RoleInResource> getListByRoleId(String sRoleId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    /**
     * The key here is InRoleId, not RoleId, and it holds the converted string rather than a single
     * id.
     */
    @Override
    public List<RoleInResource> getListByInRoleIds(String InRoleIds, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("InRoleId", CollectionUtil.stringsToSinglequoteString(InRoleIds));
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);

    }

    @Override
    public List<RoleInResource> getListByRoleIdRresType(String sRoleId, String sresType, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", sRoleId);
        ht.put("RresType", sresType);
        ht.put("TenantId", tenantId);
        return this.getList("select", ht);
    }

    /**
     * Appends each link's trimmed ResourceId plus a comma, so ids ' r1' and 'r2' give 'r1,r2,',
     * which then goes to StringUtil.trimEnd with a comma. With no links the builder stays empty
     * and '' is returned. A link whose ResourceId is null makes trim() throw NullPointerException.
     */
    @Override
    public String getRoleInResource(String sRoleId, String tenantId) {
        StringBuilder resources = new StringBuilder();
        List<RoleInResource> list = getListByRoleId(sRoleId, tenantId);
        for (RoleInResource rr : list) {
            resources.append(rr.getResourceId().trim());
            resources.append(",");
        }
        if (!resources.toString().trim().equals("")) {
            return StringUtil.trimEnd(resources.toString(), ",");
        }
        return "";

    }

    /**
     * Same joining as getRoleInResource, over the links filtered by the RresType key.
     */
    @Override
    public String getRoleInResourceByRresType(String sRoleId, String sresType, String tenantId) {

        StringBuilder resources = new StringBuilder();
        List<RoleInResource> list = getListByRoleIdRresType(sRoleId, sresType, tenantId);
        for (RoleInResource rr : list) {
            resources.append(rr.getResourceId().trim());
            resources.append(",");
        }
        if (!resources.toString().trim().equals("")) {
            return StringUtil.trimEnd(resources.toString(), ",");
        }
        return "";

    }

    public List<RoleInResource> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Both joins also match tenantId, so a link pairs only with the role and resource of its
        // own tenant. The inner joins drop links whose role or resource row is absent.
        String tableList = " sys_RoleInResource rres INNER JOIN sys_Roless r ON rres.RoleId = r.RoleId and rres.tenantId=r.tenantId INNER JOIN  sys_Resource res ON rres.ResourceId=res.ResourceId  and rres.tenantId=res.tenantId ";
        // Adds RoleName and the resource Name, aliased ResourceName, to every link column.
        String fileds = " rres.*,r.RoleName,res.Name AS ResourceName   ";
        return MapperDbHelper.getListEntityByProPageQuery(tableList, fileds, strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, RoleInResource.class);
    }


    public String getNamespace() {
        return RoleInResource.class.getName();
    }
}
