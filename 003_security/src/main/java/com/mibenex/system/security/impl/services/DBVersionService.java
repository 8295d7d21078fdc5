/*
 * Tracks database version records: lookups by ID, the highest version, and updates that clear a
 * master marking for all rows or one release. The maximum-version query's statement id is built
 * from the database type read into a field when the service is created.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IDBVersionService;
import com.mibenex.system.security.impl.model.DBVersion;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="dbVersionService")
public class DBVersionService extends MyBatisImpl<String,DBVersion> implements IDBVersionService 
{
	/**
	 * Read once per instance; a later change to the configured type is not seen by
	 * getModelMaxVersion.
	 */
	String dbType=com.mibenex.base.core.app.AppConfig.getDbType();

	public String getSingleColumnByID(String columnName,long Id)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("ID", Id);
		ht.put("ColumnName", columnName);
		
		// Returns the requested column's value as text, or null when none is found.
		Object object= getOne("singleColumn",ht);
		
		return object==null?null:object.toString();
	}
	
	public DBVersion getModelByID(long Id)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("ID", Id);
		return getUnique("select",ht);
	}
	
			
	public boolean updateAllIsNotMaster()
	{
		// True when at least one row changed; an empty table gives false.
		return updateByKey("updateAllIsNotMaster")>0;
	}


	public boolean updateIsNotMasterByReleaseName(String releaseName)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("ReleaseName", releaseName);
		// Clears the marking only for rows of the named release; false when none matched.
		return updateByKey("updateIsNotMasterByReleaseName" , ht)>0;
	}
	
	public DBVersion getModelMaxVersion() {
		 // The statement id depends on the database type, e.g. a type "mysql" gives
		 // "mysql_sys_DBVersion_SelectMaxVersion"; an empty string is passed as the parameter.
		 return getUnique(dbType+"_sys_DBVersion_SelectMaxVersion","");
	}
	
	
	public List<DBVersion> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Paged query over the fixed version table with all columns.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_DBVersion", "*",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, com.mibenex.system.security.impl.model.DBVersion.class);
	}

	@Override
	public String getNamespace() {
		return DBVersion.class.getName();
	}
	
}
