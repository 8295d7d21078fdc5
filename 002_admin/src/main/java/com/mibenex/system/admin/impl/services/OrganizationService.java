/*
 * Manages a tenant's organization tree: existence checks, lookups, subtree reads and deletes, a
 * readable path for one department, and JSON tree output. Subtrees are found either by loading all
 * of a tenant's organizations and following parentOrgId links in memory with
 * CollectionUtil.getChildList, or, outside MySQL, through a database-specific statement. Deleting
 * an organization with its descendants reuses that in-memory walk and then deletes the collected
 * ids as one list. The list form repeats this for each id.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.process.org.api.enums.TableKeyEnum;
import com.mibenex.process.org.factory.OrganizationConfigFactory;
import com.mibenex.system.admin.impl.api.IOrganizationService;
import com.mibenex.system.admin.impl.model.Organization;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "organizationService")
public class OrganizationService extends MyBatisImpl<String, Organization> implements IOrganizationService {
    @Override
    public boolean isExistOrgName(String tenantId, String orgName) {
        Map<String, Object> ht=new HashMap<String, Object>();

        ht.put("TenantId",tenantId);
        ht.put("OrgName",orgName);
        Object n=  getOne("isExistOrgName",ht);
        // Any count above zero means the name is already used within that tenant.
        return ((Integer)n) > 0;
    }

    @Override
    public boolean isExistOrgId(String tenantId, String orgId) {
        Map<String, Object> ht=new HashMap<String, Object>();

        ht.put("TenantId",tenantId);
        ht.put("OrgId",orgId);
        Object n=  getOne("isExistOrgId",ht);
        return ((Integer)n) > 0;
    }

    @Override
    public int deleteByOrgIdTenantId(String orgId, String tenantId) {
    	Map<String, Object> ht=new HashMap<String, Object>();
		ht.put("OrgId",orgId);
		ht.put("TenantId",tenantId);
		return deleteByKey("deleteByOrgIdTenantId",ht);
    }

    /**
     * 删除 组织 与 所有 此组织的子组织
     */
    @Override
    public int deleteAndAllSubsOrgByOrgId(String tenantId, String orgId) {
    	 Map<String, Object> ht=new HashMap<String, Object>();
    	 ht.put("OrgId",orgId);
    	 ht.put("TenantId",tenantId);
    	 
    	 // Loads the whole tenant so descendants can be collected by following parentOrgId from
    	 // orgId in memory.
    	 List<Organization> allOrgList = getAllOrgList(tenantId);
    	 List<Object> listResult =new ArrayList<Object>();
    	 CollectionUtil.getChildList(allOrgList,orgId,true,"orgId","parentOrgId",listResult);
    	 // Takes the orgId property of each collected organization to build the id list for the
    	 // inherited deleteByList. The return value is whatever that delete reports.
    	 List<String> listOrgIds= CollectionUtil.<String>listT2ListString(listResult,"orgId");
    	 
	     return deleteByList(listOrgIds);
    }
    public List<Organization> getAllOrgList(String tenantId){
    	// Starts from the column configuration the factory supplies for the organization table and
    	// adds the tenant filter to that same map before querying.
    	Map<String, Object> ht =OrganizationConfigFactory.getConfigMapByTableKey(TableKeyEnum.Table_sys_Organization.toString()) ;
   	 	ht.put("TenantId",tenantId);
    	return   getList("select",ht);
    }

    @Override
    public boolean deleteByTenantId(String tenantId) {
        Map<String, Object> params=new HashMap<String, Object>();
        params.put("TenantId",tenantId);
        // True when at least one row was removed, so a tenant with no organizations yields false.
        return deleteByKey("deleteByTenantId",params)>0;
    }

    @Override
    public int deleteAndAllSubsOrgByList(String tenantId, List<String> listStringID) {
    	int n=0;
        // Each id runs as its own subtree delete and the counts are summed; an empty list returns
        // 0.
        for (String orgId :listStringID){
        	n += deleteAndAllSubsOrgByOrgId(tenantId, orgId);
        }
        return n;
    }

    @Override
    public Organization getModelByDpName(String tenantId, String orgName) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("TenantId",tenantId);
        ht.put("OrgName",orgName);
        return getUnique("select",ht);
    }

    @Override
    public Organization getModelByOrgId(String tenantId, String orgId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("TenantId",tenantId);
        ht.put("OrgId",orgId);
        return getUnique("select",ht);
    }

    @Override
    public Organization getModelById(String id) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("Id",id);
        return getUnique("select",ht);
    }

    /**
     * Builds a path from the top ancestor down, gathering names upward comma-separated and then
     * reversing them. For C under B under A, isHaveYouself true collects "C,B,A" and returns
     * "A=>B=>C". With it false, ",B,A" becomes "B,A" and gives "B=>A". dpId and each ancestor up
     * to the empty-Guid parent must load, since every record is dereferenced.
     */
    @Override
    public String getDepartmentPathName(String dpId, boolean isHaveYouself) {
        String DirNameStr = "";
        Organization department = getModel(dpId) ;
        if (isHaveYouself)
        {
            DirNameStr += department.getOrgName();
        }
        while (!Guid.getEmpty().equals( department.getParentOrgId()))
        {
            department = getModel(department.getParentOrgId());
            DirNameStr = DirNameStr + "," + department.getOrgName().trim();
        }
        StringBuilder FDirName = new StringBuilder();

        // The leading comma only appears when the department's own name was left out and is
        // removed here. Blank pieces are skipped by the loop below.
        String[] dirnameStr = DirNameStr.replaceFirst("^,", "").split("[,]",-1);
        int n = dirnameStr.length;
        for (int i = n-1; i >=0; i--)
        {
            if (dirnameStr[i].trim()!=null && dirnameStr[i].trim().length()>0)
            {
                // The top ancestor sits at the highest index and is written first; only index 0,
                // written last, gets no trailing separator.
                if (i != 0)
                {
                    FDirName.append(dirnameStr[i].trim());
                    FDirName.append("=>");
                }
                else
                {
                    FDirName.append(dirnameStr[i].trim());
                }
            }
        }
        return FDirName.toString();
    }

    @Override
    public List<Organization> getOrganizationAndAllSubOrganization(String tenantId, final String orgId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("OrgId",orgId);
        ht.put("TenantId",tenantId);
        //mysql 不支持cte语法，所以，需要单独处理
        if(getDbType().equals(DalType.mysql.toString())){
        	List<Organization> allOrgList = getAllOrgList(tenantId);
       	 List<Object> listResult =new ArrayList<Object>();
       	 CollectionUtil.getChildList(allOrgList,orgId,true,"orgId","parentOrgId",listResult);
       	 // The collected objects are returned through an unchecked cast, so the walk must yield
       	 // only Organization instances.
       	 return (List<Organization>)(List<?>)listResult;
        }
        // The statement id starts with the database type, so each non-MySQL type needs its own
        // mapped statement with this suffix. ht is used only on this path.
        return getList(getDbType()+"_sys_Organization_SelectOrganizationAndAllSubOrganization",ht);
    }

    @Override
    public List<Organization> getListByTenantId(String tenantId) {
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("TenantId",tenantId);
        return getList("select",ht);
    }

    /**
     * Returns only direct children, matched on ParentOrgId within the tenant, unlike
     * getOrganizationAndAllSubOrganization.
     */
    @Override
    public List<Organization> getChilredDepartmentsByParentId(String parentOrgId,String tenantId) {
        Map<String, Object> dic=new HashMap<String, Object>();
        dic.put("ParentOrgId",parentOrgId);
        dic.put("TenantId",tenantId);
        return getList("select",dic);
    }

    public List<Organization> getListByPage(String whereStr,String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Where and order strings reach the helper in swapped order relative to this method's
        // parameters.
        return MapperDbHelper.<Organization>getListEntityByProPageQuery("sys_Organization","*",strOrderBy,whereStr,pageIndex,pageSize,recordCount,pagesCount,doCount,Organization.class);
    }

    /**
     * Reads every organization across all tenants and maps each to a tree node keyed by orgId,
     * with parentOrgId as parent. It then adds one extra node with id Root and an empty parent,
     * builds the tree and wraps its JSON as a success result.
     */
    @Override
    public String getJsonNodes(boolean isDefaultColsed) {
        List<Organization> data = getAll();
        List<TreeNode> list = new ArrayList<TreeNode>();
        TreeNode ti = null;
        for (Organization d : data) {
            TreeNode node = new TreeNode();
            node.setId(d.getOrgId());
            node.setPid(d.getParentOrgId());
            node.setText(d.getOrgName());
            node.setState(isDefaultColsed ? "closed" : "open");
            list.add(node);
        }
        ti = new TreeNode();
        ti.setId("Root");
        ti.setPid("");
        ti.setText("系统根结点");
        list.add(ti);
        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
        String jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }

    /**
     * Same tree building as the other overload, but only over the given tenant's organizations.
     */
    @Override
    public String getJsonNodes(boolean isDefaultColsed, String tenantId) {
        List<Organization> data = getListByTenantId(tenantId);
        List<TreeNode> list = new ArrayList<TreeNode>();
        TreeNode ti = null;
        for (Organization d : data) {
            TreeNode node = new TreeNode();
            node.setId(d.getOrgId());
            node.setPid(d.getParentOrgId());
            node.setText(d.getOrgName());
            node.setState(isDefaultColsed ? "closed" : "open");
            list.add(node);
        }
        ti = new TreeNode();
        ti.setId("Root");
        ti.setPid("");
        ti.setText("系统根结点");
        list.add(ti);
        TreeNodeHelper treeNodeHelper = new TreeNodeHelper();
        String jsonTree = treeNodeHelper.generateTreeRoot(list).toJsonTreeString();
        return JsonHelper.outDataArrResult(true, "", jsonTree, CodeEnum.success);
    }

    public String getNamespace() {
        return Organization.class.getName();
    }
}
