/*
 * Reads custom dialog definitions by id or by code, returns single columns, and pages over the
 * dialog table. Every lookup puts one key into a map for a mapped statement, with "select" reused
 * for id and code.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ICustomDialogService;
import com.mibenex.system.security.impl.model.CustomDialog;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="customDialogService")
public class CustomDialogService extends MyBatisImpl<String, CustomDialog> implements ICustomDialogService {

	@Override
	public String getSingleColumnById(String columnName,String Id)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		// Id selects the row and ColumnName the column the "singleColumn" statement returns.
		ht.put("Id", Id );
		ht.put("ColumnName", columnName);
		
		Object object= getOne("singleColumn",ht);
		// Null when getOne finds nothing; otherwise the value's toString.
		return object==null?null:object.toString();
	}
	
	@Override
	public CustomDialog getModelById(String Id)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("Id", Id );

		// Only Id is set, so the shared "select" statement filters by id alone.
		return getUnique("select",ht);
	}
	@Override
	public CustomDialog getModelByCode(String code)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("Code", code );

		// Same "select" statement filtered by Code instead, expecting one match.
		return getUnique("select",ht);
	}
	
	
	public List<CustomDialog> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// All columns of the fixed table; filter, order and paging values pass through unchanged.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_CustomDialog", "*",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, com.mibenex.system.security.impl.model.CustomDialog.class);
	}

	@Override
	public String getNamespace() {
		return CustomDialog.class.getName();
	}

}
