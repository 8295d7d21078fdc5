/*
 * Loads selector dialog records by id or by JsMethod, reads one named column of a record by id,
 * and pages through mibenex_sys_SelectorDailog. Each lookup fills a parameter map and runs a named
 * statement of the MyBatis base class, under the namespace getNamespace supplies.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISelectorDailogService;
import com.mibenex.system.security.impl.model.SelectorDailog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("selectorDailogService")
public class SelectorDailogService extends MyBatisImpl<String,SelectorDailog> implements ISelectorDailogService{


	@Override
	public String getSingleColumnById(String columnName,String Id) {
		Map<String, Object> ht = new HashMap<String, Object>();
		ht.put("Id", Id);
		ht.put("ColumnName", columnName);
		// The column name travels as a parameter next to the id to the singleColumn statement. A
		// null result gives null, and any other value gives its toString text, so numbers and
		// dates come back as strings.
		Object object = this.getOne("singleColumn", ht);
		return object == null ? null : object.toString();
	}

	@Override
	public SelectorDailog getModelById(String Id) {
		Map<String, Object> ht = new HashMap<String, Object>();
    	ht.put("Id", Id);
		// getModelById and getModelByJsMethod share the select statement and differ only in the
		// map key they set.
		return this.getUnique("select", ht);
	}


	@Override
	public SelectorDailog getModelByJsMethod(String jsMethod) {
		Map<String, Object> ht = new HashMap<String, Object>();
    	ht.put("JsMethod", jsMethod);
		return this.getUnique("select", ht);
	}


	@Override
	public List<SelectorDailog> getListByPage(String whereStr, String strOrderBy,
			int pageIndex, int pageSize, MyInteger recordCount,
			MyInteger pagesCount, Integer doCount) {
		
		// Paged query over every column of mibenex_sys_SelectorDailog. The counts come back through
		// the MyInteger arguments.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_SelectorDailog", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,SelectorDailog.class);
	}


	@Override
	public String getNamespace() {
		return SelectorDailog.class.getName();
	}

}
