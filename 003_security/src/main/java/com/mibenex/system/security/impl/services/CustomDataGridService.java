/*
 * Loads custom data-grid definitions by configuration table name and pages through them. Two
 * lookups share the "select" statement: one adds a tenant filter in multi-tenant mode, the other
 * trims the name and never filters by tenant.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ICustomDataGridService;
import com.mibenex.system.security.impl.model.CustomDataGrid;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="customDataGridService")
public class CustomDataGridService extends MyBatisImpl<String,CustomDataGrid> implements ICustomDataGridService {
	
	public List<CustomDataGrid> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Paged query over the fixed table with an extra empty argument after the column list.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_CustomDataGrid", "*","",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, CustomDataGrid.class);
	}
	
	@Override
	public CustomDataGrid getModelByConfigTableName(String configTableName,String tenantId) {
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("ConfigTableName", configTableName);
		// In single-tenant mode tenantId is ignored.
		if(TenantUtil.getIsMultiTenant()) ht.put("TenantId", tenantId);
		
		// getUnique needs at most one matching row for the name (and tenant when set).
		return getUnique("select",ht);
	}
	
	@Override
	public String getNamespace() {
		return CustomDataGrid.class.getName();
	}

	@Override
	public CustomDataGrid getModelByConfigTableName(String configTableName) {
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		// The name is trimmed here but not in the tenant overload, so padded names match only
		// through this method.
		ht.put("ConfigTableName", configTableName.trim());
		return getUnique("select",ht);
	}

}
