/*
 * Pages through operation log rows by handing the table, all columns and the caller's where and
 * order text to the shared paged-query helper. All other access is inherited from the MyBatis base
 * class.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.ILogOperateService;
import com.mibenex.system.admin.impl.model.LogOperate;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value = "logOperateService")
public class LogOperateService  extends MyBatisImpl<String, LogOperate>  implements ILogOperateService {
    public List<LogOperate> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.<LogOperate>getListEntityByProPageQuery("sys_LogOperate", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, LogOperate.class);
    }

    public String getNamespace(){
        // Equals LogOperate's fully qualified class name, so moving or renaming the model class
        // changes this value.
        return LogOperate.class.getName();
    }
}
