/*
 * Serves seal records through the MyBatis base class and reads seals a page at a time.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISealService;
import com.mibenex.system.security.impl.model.Seal;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Paged queries read every column of mibenex_sys_Seal. The record and page counts are returned
 * through the MyInteger arguments.
 */
@Service("sealService")
public class SealService extends MyBatisImpl<String, Seal> implements ISealService{

	public List<Seal> getListByPage(String strWhere,String strOrder, int pageindex, int pagesize, MyInteger recordcount, MyInteger pagescount, Integer docount) 
	{
		// getListEntityByProPageQuery takes the order argument before the where clause and has no
		// extra string argument, unlike getListByProPageQuery in the neighbouring services.
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_Seal", "*", strOrder, strWhere, pageindex, pagesize, recordcount, pagescount, docount,Seal.class);
	}

	/**
	 * Gives the base class the entity's full class name as its namespace.
	 */
	public String getNamespace() {
		return Seal.class.getName();
	}

}
