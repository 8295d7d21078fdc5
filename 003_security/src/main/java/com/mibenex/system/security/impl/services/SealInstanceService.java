/*
 * Reads seal instance records through the MyBatis base class and pages through
 * mibenex_sys_SealInstance with MapperDbHelper. Each lookup fills a parameter map and runs the
 * statement named select. getNamespace hands the base class the entity's full class name.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISealInstanceService;
import com.mibenex.system.security.impl.model.SealInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("sealInstanceService")
public class SealInstanceService extends MyBatisImpl<String, SealInstance> implements ISealInstanceService{

	@Override
	public List<SealInstance> getListByEntityId(String entityId) {
		// Only the EntityId key is set, so the select statement receives that value alone.
		Map<String, Object> ht = new HashMap<String, Object>();
    	ht.put("EntityId", entityId);
		return this.getEntityList("select", ht);
	}

	@Override
	public SealInstance getListByCheckCode(String checkCode) {
		Map<String, Object> ht = new HashMap<String, Object>();
    	ht.put("CheckCode", checkCode);
		// Despite the List in its name, this returns one entity through getUnique, with the check
		// code as the only parameter.
		return this.getUnique("select", ht);
	}

	@Override
	public List<SealInstance> getListByEntityIdActivityCode(String entityId, String activityCode) {
		// Both values go to the same select statement in one map. Only the keys differ from the
		// other lookups.
		Map<String, Object> ht = new HashMap<String, Object>();
    	ht.put("ActivityCode", activityCode);
    	ht.put("EntityId", entityId);
    	// Uses getList, while getListByEntityId uses getEntityList; both run the select statement.
    	return this.getList("select", ht);
	}

	public List<SealInstance> getListByPage(String strWhere,String strOrder, int pageindex, int pagesize, MyInteger recordcount, MyInteger pagescount, Integer docount) 
	{
		// Paged query over every column of mibenex_sys_SealInstance. The counts come back through
		// the MyInteger arguments.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_SealInstance", "*", strOrder, strWhere, pageindex, pagesize, recordcount, pagescount, docount,SealInstance.class);
	}

	@Override
	public String getNamespace() {
		return SealInstance.class.getName();
	}

}
