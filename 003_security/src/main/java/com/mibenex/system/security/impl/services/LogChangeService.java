/*
 * Pages through the mibenex_sys_logchange table as LogChange models and reports the model class
 * name as the namespace. The rest of the data access is inherited from MyBatisImpl.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.ILogChangeService;
import com.mibenex.system.security.impl.model.LogChange;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("logChangeService")
public class LogChangeService extends MyBatisImpl<String, LogChange> implements ILogChangeService {

    public List<LogChange> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        // Selects every column and leaves filtering and sort order entirely to whereStr and
        // strOrderBy.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_logchange", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, LogChange.class);
    }
    public String getNamespace() {
        return LogChange.class.getName();
    }

}
