/*
 * Looks up category groups by group key, adding a tenant filter only when the application runs
 * multi-tenant. Single values and whole models both come from parameter maps handed to mapped
 * statements, and paging queries a fixed table through MapperDbHelper.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ICategoryGroupService;
import com.mibenex.system.security.impl.model.CategoryGroup;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="categoryGroupService")
public class CategoryGroupService extends MyBatisImpl<String, CategoryGroup> implements ICategoryGroupService {
	
	public String getSingleColumnByGroupKey(String columnName,String Groupkey,String tenantId)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("GroupKey", Groupkey);
		ht.put("ColumnName", columnName);
		// In single-tenant mode tenantId is ignored, so the lookup spans every tenant's rows with
		// that group key.
		if(TenantUtil.getIsMultiTenant()) ht.put("TenantId", tenantId);
		
		Object object= getOne("singleColumn",ht);
		
		// getOne may find no value; null is returned then instead of calling toString.
		return object==null?null:object.toString();
	}
	
	public CategoryGroup getModelByGroupKey(String groupkey,String tenantId)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("GroupKey", groupkey);
		if(TenantUtil.getIsMultiTenant()) ht.put("TenantId", tenantId);
		
		// getUnique expects at most one row for the key (plus tenant when set).
		return getUnique("select",ht);
	}
	
	
	
	public List<CategoryGroup> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// All columns of the fixed table; the caller's where and order strings go through as
		// given.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_CategoryGroup", "*",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, com.mibenex.system.security.impl.model.CategoryGroup.class);
	}
	
	public String getNamespace() {
		return CategoryGroup.class.getName();
	}

}
