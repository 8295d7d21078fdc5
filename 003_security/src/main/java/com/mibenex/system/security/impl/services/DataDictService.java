/*
 * Maintains data dictionary entries: lookups by config id, key or type, deletes by tenant or by
 * type within a tenant, and renaming a config type. Each method fills a parameter map whose keys
 * must match the mapped statement's names, and deletes and updates report success as at least one
 * affected row.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IDataDictService;
import com.mibenex.system.security.impl.model.DataDict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value="dataDictService")
public class DataDictService extends MyBatisImpl<String, DataDict>
		implements IDataDictService {

	public String getNamespace() {
		return DataDict.class.getName();
	}

	@Override
	public DataDict getModelByConfigId(String configId) {
		java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("configId", configId);
		// Only configId is set on the shared "select" statement; one row is expected.
		return getUnique("select", params);
	}

	@Override
	public boolean deleteByTenantId(String tenantId) {
		java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("TenantId", tenantId);
		// False when the tenant had no entries, since no row was removed.
		return deleteByKey("deleteByTenantId", params) > 0;
	}

	@Override
	public boolean deleteByConfigType(String configType, String tenantId) {
		java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("TenantId", tenantId);
		params.put("configType", configType);
		// Uses the "deleteByConfigTypeTenantId" statement, so both type and tenant narrow the
		// delete.
		return deleteByKey("deleteByConfigTypeTenantId", params) > 0;
	}
	
	@Override
	public boolean updateConfigType(String newConfigType, String oldConfigType, String tenantId){
		Map<String, Object> params = new HashMap<String, Object>();
		// This statement reads lowercase "tenantId", unlike the "TenantId" key used by the
		// deletes; map keys are case-sensitive.
		params.put("tenantId", tenantId);
		params.put("newConfigType", newConfigType);
		params.put("oldConfigType", oldConfigType);
		// True when at least one entry moved from oldConfigType to newConfigType.
		return updateByKey("updateConfigType", params)>0;
	}

	@Override
	public List<DataDict> getListByConfigType(String configType) {
		java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("configType", configType);
		// No tenant key, so entries of this type are returned across tenants.
		return getList("select", params);
	}

	@Override
	public DataDict getModelByConfigKey(String configKey) {
		java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
		params.put("configKey", configKey);
		// getUnique by configKey alone, without tenant scoping.
		return getUnique("select", params);
	}

	@Override
	public List<DataDict> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize,
			MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
		// All columns of the fixed dictionary table; filter, order and paging values go through as
		// given.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_DataDict", "*",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, DataDict.class);
	}

}
