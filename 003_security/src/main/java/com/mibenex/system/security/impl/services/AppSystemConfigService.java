/*
 * Spring service bean named appSystemConfigService that gives AppSystemConfig its data access by
 * extending MyBatisImpl with String keys. It adds only a paged list over
 * mibenex_sys_AppSystemConfig and a namespace string.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IAppSystemConfigService;
import com.mibenex.system.security.impl.model.AppSystemConfig;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("appSystemConfigService")
public class AppSystemConfigService extends MyBatisImpl<String,AppSystemConfig> implements IAppSystemConfigService {


    public List<AppSystemConfig> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Pages over table mibenex_sys_AppSystemConfig with all columns. whereStr and strOrderBy are
        // handed on as they are.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_AppSystemConfig", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AppSystemConfig.class);
    }
    public String getNamespace()
    {
        // Returns the fully qualified name of AppSystemConfig, so moving or renaming that class
        // changes the namespace.
        return AppSystemConfig.class.getName();
    }
}
