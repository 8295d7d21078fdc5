/*
 * Looks up database source entries by code and pages over the source table, using the inherited
 * mapped-statement helpers and MapperDbHelper.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.model.DataBaseSource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="dataBaseSourceService")
public class DataBaseSourceService extends MyBatisImpl<String,DataBaseSource> implements IDataBaseSourceService {

	@Override
	public DataBaseSource getModelBydbCode(String dbCode) {
        java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
        ht.put( "dbCode" , dbCode);
		// The "select" statement receives only dbCode, and getUnique expects at most one match.
		return getUnique("select" , ht);
	}

	public List<DataBaseSource> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Calls getListByProPageQuery with an extra empty argument after the column list; the
		// other inputs pass through unchanged.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_DataBaseSource", "*","",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, DataBaseSource.class);
	}
	
	
	@Override
	public String getNamespace() {
		
		return DataBaseSource.class.getName();
	}

}
