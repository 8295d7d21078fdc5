/*
 * Manages categories within a group: existence checks, lookups, deletes and a tree rendering.
 * Tenant scoping varies by method: some always send TenantId, while the list and delete-by-code
 * methods add it only when TenantUtil reports multi-tenant mode. getTreeNodes builds on
 * getListByGroupKey, turning each category into a TreeNode and handing the list to TreeNodeHelper
 * for JSON output.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ICategoryssService;
import com.mibenex.system.security.impl.model.Category;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value="categoryssService")
public class CategoryssService extends MyBatisImpl<String,Category> implements ICategoryssService {
	
		
	@Override
	public String getNamespace() {
		
		return Category.class.getName();
	}
	
	
	@Override
	public boolean isExistCodeInGroup(String categoryCode, String groupkey, String tenantId) {
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("CategoryCode", categoryCode);
		params.put("GroupKey", groupkey);
		// TenantId is put regardless of tenant mode here, unlike the list queries below.
		params.put("TenantId", tenantId);
		// Calls the SQL session directly, not an inherited helper, and reads the result as an
		// Integer count: any count above zero means the code exists.
		Object object = mibenexSqlSessionTemplate.selectOne("isExistCodeInGroup",params);
		return (Integer)object > 0;
	}
	
	
	@Override
	public Category getModelByCode(String categoryCode, String groupkey, String tenantId)
	{
		Map<String, Object> params=new HashMap<String, Object>();
		params.put("CategoryCode", categoryCode);
		params.put("GroupKey", groupkey);
		// Like the existence check, always scoped by tenant.
		params.put("TenantId", tenantId);
		return getUnique("select",params);
	}
	
	
	@Override
	public List<Category> getListByGroupKey(String tenantId, String groupkey) {
		Map<String, Object> ht= new HashMap<String,Object>();
		ht.put("GroupKey", groupkey);
		if(TenantUtil.getIsMultiTenant()) ht.put("TenantId", tenantId);
		return getList("select",ht);
	}
	
	@Override
	public List<Category> getListByGroupKeyParentId(String tenantId, String groupKey,String parentId) {
		Map<String,Object> ht= new HashMap<String,Object>();
		ht.put("GroupKey", groupKey);
		// Adding ParentId narrows the shared "select" statement to the direct children of one
		// parent within the group.
		ht.put("ParentId", parentId);
		if(TenantUtil.getIsMultiTenant())
			ht.put("TenantId", tenantId);
		return getList("select",ht);
	}
	
	@Override
	public boolean deleteByTenantId(String tenantId) {
		java.util.Map<String, Object> params=new java.util.HashMap<String, Object>();
		params.put("TenantId", tenantId);
		// True only when at least one row was removed; a tenant with no categories gives false.
		return deleteByKey("deleteByTenantId",params)>0;
	}
	
	@Override
	public int deleteByGroupKeyCategoryCode(String tenantId,String groupKey,String categoryCode){
        java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
        ht.put("GroupKey", groupKey);
        ht.put("CategoryCode", categoryCode);
        if(TenantUtil.getIsMultiTenant())
				ht.put("TenantId", tenantId);

        // Removes by group key and category code, scoped by tenant only in multi-tenant mode.
        return deleteByKey("delete" , ht);
	}
	public List<Category> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, 
			 MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_Category", "*",strOrderBy, whereStr,pageIndex, pageSize,recordCount, pagesCount,doCount, com.mibenex.system.security.impl.model.Category.class);
	}

	@Override
	public String getTreeNodes(String tenantId, String groupKey,boolean needRoot) {
		
		List<Category> list=getListByGroupKey(tenantId,groupKey);
		List<TreeNode> tree = new ArrayList<TreeNode>();
		// The optional root node has id "Root" and an empty pid, and is added before any category.
		if(needRoot){
		  TreeNode node=new TreeNode();
		  node.setId("Root");
		  node.setPid("");
		  node.setText("系统根节点");
		  node.setState("open");
		  tree.add(node);	
		}
		
		for(Category d:list)
		{
		  TreeNode node=new TreeNode();
		  // Each node's id is the category code while its pid is the category's ParentId.
		  node.setId(d.getCategoryCode());
		  node.setPid(d.getParentId());
		  node.setText(d.getCategoryName());
		  // The whole category is serialized to JSON and stored as the node's attributes.
		  String jsonStr=JsonHelper.objectToJSON(d);
		  node.setAttributes(jsonStr);
		  node.setState("open");
		  tree.add(node);	
		}
		TreeNodeHelper treeNodeHelper=new TreeNodeHelper();
	    // With needRoot true and two categories the list holds three nodes before TreeNodeHelper
	    // assembles them into a tree and serializes it.
	    return treeNodeHelper.generateTreeRoot(tree).toJsonTreeString(true);
	}
}
