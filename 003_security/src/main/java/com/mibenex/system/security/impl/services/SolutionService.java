/*
 * Checks solution titles per tenant and loads a solution by its solution key or by its form key
 * through the MyBatis base class. It also pages through mibenex_sys_solution. Each lookup fills a
 * parameter map with lower-case keys and runs a named statement.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISolutionService;
import com.mibenex.system.security.impl.model.Solution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("solutionService")
public class SolutionService extends MyBatisImpl<String,Solution> implements ISolutionService {
 
	@Override
	public boolean isExistSolutionTitle(String solutionTitle, String tenantId) {
		Map<String, Object> ht = new HashMap<String, Object>();
		// The tenant and the title both go to the isexistSolutionTitle statement, whose result
		// isExist turns into a boolean.
		ht.put("tenantId", tenantId);
		ht.put("solutionTitle", solutionTitle);
		return this.isExist("isexistSolutionTitle", ht);
	}

	@Override
	public Solution getModelBySoluitonKey(String solutionKey) {
		Map<String, Object> ht = new HashMap<String, Object>();
		ht.put("solutionKey", solutionKey);
		// getModelBySoluitonKey and getModelByFormKey share the select statement; only the key
		// placed in the map differs.
		return this.getUnique("select", ht);
	}

	@Override
	public Solution getModelByFormKey(String formKey) {
		Map<String, Object> ht = new HashMap<String, Object>();
		ht.put("formKey", formKey);
		return this.getUnique("select", ht);
	}

	@Override
	public List<Solution> getListByPage(String whereStr, String strOrderBy,
			int pageIndex, int pageSize, MyInteger recordCount,
			MyInteger pagesCount, Integer doCount) {
		
		// Paged query over every column of mibenex_sys_solution. The record and page counts come
		// back through the MyInteger arguments.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_solution", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,Solution.class);
	}
 
 
	@Override
	public String getNamespace() {
		return Solution.class.getName();
	}

}
