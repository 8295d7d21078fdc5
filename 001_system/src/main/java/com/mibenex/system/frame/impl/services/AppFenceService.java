/*
 * Spring service bean for AppFence records, built on the MyBatisImpl base with a String key.
 * Lookups put their arguments in a parameter map and pass it with a statement id to inherited
 * helpers. Paged listing goes straight to MapperDbHelper against the mibenex_sys_app_fence table.
 */
package com.mibenex.system.frame.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.frame.impl.iservices.IAppFenceService;
import com.mibenex.system.frame.impl.model.AppFence;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value="appFenceService")
public class AppFenceService extends MyBatisImpl<String,AppFence> implements IAppFenceService {
    @Override
    public List<AppFence> getEnableList(String categoryCode) {
        Map<String, Object> ht = new HashMap<>();
        // The enabled flag is fixed at 1, so this method never returns disabled fences.
        ht.put("isEnabled", 1);
        // The category code is stored under the portalType key, so the select statement reads it
        // by that name and not by categoryCode.
        ht.put("portalType", categoryCode);
        return this.getList("select", ht);
    }

    public String getNamespace() {
        return AppFence.class.getName();
    }

    public List<AppFence> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_app_fence", "*", "",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AppFence.class);
    }
}
