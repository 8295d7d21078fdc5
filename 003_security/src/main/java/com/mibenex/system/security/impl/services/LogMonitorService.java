/*
 * Pages through mibenex_sys_LogMonitor as LogMonitor models and reports the model class name as
 * the namespace. All other access is inherited.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ILogMonitorService;
import com.mibenex.system.security.impl.model.LogMonitor;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("logMonitorService")
public class LogMonitorService extends MyBatisImpl<String, LogMonitor> implements ILogMonitorService {

	public List<LogMonitor> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize,
			MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
		// Selects all columns, with whereStr and strOrderBy as the only filter and sort order
		// applied.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_LogMonitor", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, LogMonitor.class);
	}

	public String getNamespace() {
		return LogMonitor.class.getName();
	}
}
