/*
 * Reads and deletes authorize-user rows through the inherited MyBatisImpl helpers, packing
 * arguments into a parameter map and naming a mapped statement. Lookups by authorize-user id and
 * by authorize id share one "select" statement, differing only in which key the map carries.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IAuthorizeUserService;
import com.mibenex.system.security.impl.model.AuthorizeUser;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="authorizeUserService")
public class AuthorizeUserService extends MyBatisImpl<String,AuthorizeUser> implements IAuthorizeUserService {
	
	@Override
	public int deleteByAuthorizeId(String authorizeId){
		// The authorize id is passed as the bare parameter, not wrapped in a map; the return is
		// the row count from deleteByKey.
		return deleteByKey("sys_AuthorizeUser_DeleteByAuthorizeId" , authorizeId);
	}

	public String getSingleColumnByAuthorizeUserId(String columnName,String authorizeuserid)
	{
		// The keys must match the names the "singleColumn" statement reads; a missing value yields
		// null, anything else its toString.
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("AuthorizeUserId", authorizeuserid);
		ht.put("ColumnName", columnName);
		
		Object object= getOne("singleColumn",ht);
		
		return object==null?null:object.toString();
	}
	
	public AuthorizeUser getModelByAuthorizeUserId(String Authorizeuserid)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("AuthorizeUserId", Authorizeuserid);
		return getUnique("select",ht);
	}
	
	@Override
	public List<AuthorizeUser> getListByAuthorizeId(String authorizeId)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		// Only AuthorizeId is set, so the shared "select" statement returns every row of that
		// authorize id.
		ht.put("AuthorizeId",authorizeId);
		return  getList("select",ht);
		
	}
	
	
	public List<AuthorizeUser> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Queries the fixed table with all columns, passing the filter, order, page settings and
		// count objects through unchanged.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_AuthorizeUser", "*",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, com.mibenex.system.security.impl.model.AuthorizeUser.class);
	}
	
	public String getNamespace() {
		return AuthorizeUser.class.getName();
	}

}
