/*
 * Pages through mibenex_sys_TaskJob for task job records. Other data access comes from the MyBatis
 * base class, which receives the entity's full class name from getNamespace.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ITaskJobService;
import com.mibenex.system.security.impl.model.TaskJob;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("taskJobService")
public class TaskJobService  extends MyBatisImpl<String, TaskJob> implements ITaskJobService{

 

	@Override
	public List<TaskJob> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
		// Paged query over every column of mibenex_sys_TaskJob. The record and page counts are
		// returned through the MyInteger arguments.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_TaskJob", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount,TaskJob.class);
	}

	@Override
	public String getNamespace() {
		return TaskJob.class.getName();
	}

}
