/*
 * Supplies combo-box item lists from mapped statements, either one named by the caller or fixed
 * workflow-config and process-opinion statements. Each method fills a parameter map with optional
 * filters (database type, parsed parameters, flag, tenant) and hands it to getList.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.entity.ComboBoxItem;
import com.mibenex.system.security.impl.iservices.IComboBoxService;
import com.mibenex.system.security.utils.TenantUtil;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="comboBoxService")
public class ComboBoxService extends MyBatisImpl<String,ComboBoxItem> implements IComboBoxService {
	
	
	@Override
	public List<ComboBoxItem> getSqlKeyComboBoxList(String sqlKey,String param,String flag) {
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		
		// Keys beginning with "dbType" also get the configured database type.
		if(sqlKey.startsWith("dbType")){
			ht.put("dbType",  com.mibenex.base.core.app.AppConfig.getDbType());
		}
		
		if (com.mibenex.base.core.utils.string.StringUtil.isNotEmpty(param)) {
			// Parsed entries go in after dbType, so a "dbType" entry in param replaces the
			// configured value.
			java.util.Map<String, String> dic = com.mibenex.base.core.utils.CollectionUtil.stringParamtersToMap(param, ",");
			for (String key : dic.keySet()) {
				Object value = dic.get(key);
				ht.put(key, value);
			}
		}
		if (!com.mibenex.base.core.utils.string.StringUtil.isEmpty(flag)) {
			// Put last, so flag overrides any "flag" entry that came from param; an empty flag
			// leaves the map without the key.
			ht.put("flag", flag);
		}
				
		return getList(sqlKey,ht);
	}	

	@Override
	public List<ComboBoxItem> getConfigComboBoxList(String configType) {
		// Delegates with a null flag, so the query runs with no flag key.
		return getConfigComboBoxList(configType, null);
	}

	@Override
	public List<ComboBoxItem> getConfigComboBoxList(String configType, String flag) {
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		// configType is trimmed, so it must not be null.
		ht.put("configType", configType.trim());		
		if (!com.mibenex.base.core.utils.string.StringUtil.isEmpty(flag)) {
			ht.put("flag", flag);
		}		
		return getList("CB_WorkflowConfig_Select",ht);
	}
	@Override
	public List<ComboBoxItem> getAllConfigTypeData()
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		// An empty map gives the statement no filter, returning all configuration types.
		return getList("CB_WorkflowConfig_Select",ht);
	}
	
	public List<ComboBoxItem> getConfigTypeListByTenantId(String tenantId,String configType)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("configType", configType.trim());
		// TenantId is set whatever the tenant mode.
		ht.put("TenantId", tenantId);
		return getList("CB_WorkflowConfig_Select",ht);
		
	}
	
	@Override
	public List<ComboBoxItem> getProcessOpinion(String tenantId,String creatorId)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("creatorId", creatorId.trim());
		if(TenantUtil.getIsMultiTenant())
		{
			// TenantId is added only in multi-tenant mode; creatorId is trimmed and so must not be
			// null.
			ht.put("TenantId", tenantId);
		}
		return getList("CB_ProcessOpinion_Select",ht);
	}
	
	@Override
	public List<ComboBoxItem> getProcessOpinion(String creatorId)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("creatorId", creatorId.trim());
		// No tenant filter: opinions of this creator across all tenants.
		return getList("CB_ProcessOpinion_Select",ht);
	}
	

	@Override
	public String getNamespace() {
		return ComboBoxItem.class.getName();
	}

	@Override
	public List<ComboBoxItem> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize,
			MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
		return null;
	}

}
