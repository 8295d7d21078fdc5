package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ISealCheckService;
import com.mibenex.system.security.impl.model.SealCheck;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Paged queries read every column of mibenex_sys_SealCheck. The total record and page counts are
 * handed back through the MyInteger arguments.
 */
@Service("sealCheckService")
public class SealCheckService extends MyBatisImpl<String, SealCheck> implements ISealCheckService{

	public List<SealCheck> getListByPage(String strWhere,String strOrder, int pageindex, int pagesize, MyInteger recordcount, MyInteger pagescount, Integer docount) 
	{
		return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_SealCheck", "*", strOrder, strWhere, pageindex, pagesize, recordcount, pagescount, docount,SealCheck.class);
	}

	@Override
	public String getNamespace() {
		// The mapper namespace is the model's fully qualified class name.
		return SealCheck.class.getName();
	}

}
