/*
 * Reads LogException records, either one at a time by exception id or paged from
 * mibenex_sys_LogException, using the inherited MyBatisImpl methods.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ILogExceptionService;
import com.mibenex.system.security.impl.model.LogException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("logExceptionService")
public class LogExceptionService extends MyBatisImpl<String, LogException> implements ILogExceptionService {

	public LogException getModelByExceptionID(long Exceptionid) {
		Map<String, Object> ht = new HashMap<String, Object>();
		// The id is a long and is boxed into the map under ExceptionID. getUnique expects at most
		// one matching row.
		ht.put("ExceptionID", Exceptionid);
		return getUnique("select", ht);
	}

	public List<LogException> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize,
			MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
		// Uses the entity paging helper, which, unlike the plain one, takes no empty argument
		// before the order clause.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_LogException", "*", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, LogException.class);
	}

	public String getNamespace() {
		return LogException.class.getName();
	}

}
