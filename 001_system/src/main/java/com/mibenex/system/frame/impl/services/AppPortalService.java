/*
 * Spring service bean for AppPortal records on the MyBatisImpl base with a String key. Each lookup
 * or update packs its arguments into a map keyed by parameter name and hands it, with a statement
 * id, to an inherited helper. Paged listing goes to MapperDbHelper on the mibenex_sys_app_portal
 * table.
 */
package com.mibenex.system.frame.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.frame.impl.iservices.IAppPortalService;
import com.mibenex.system.frame.impl.model.AppPortal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value="appPortalService")
public class AppPortalService extends MyBatisImpl<String,AppPortal> implements IAppPortalService {
    @Override
    public int updateOptions(String templateId, String templateOptions) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("templateOptions", templateOptions);
        ht.put("templateId", templateId);

        // Returns the int result of updateByKey for the updateOptions statement id unchanged.
        return this.updateByKey("updateOptions", ht);
    }

    @Override
    public AppPortal getModelByPortalKey(String portalKey,String tenantId) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("portalKey", portalKey);
        ht.put("tenantId", tenantId);

        // Uses the select statement id through getUnique rather than getList, so the caller gets a
        // single AppPortal for the portal key and tenant pair instead of a list.
        return getUnique("select", ht);
    }

    public String getNamespace() {
        return AppPortal.class.getName();
    }

    public List<AppPortal> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // whereStr and strOrderBy go to the helper exactly as given, along with the MyInteger
        // holders for the record and page counts.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_app_portal", "*", "",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AppPortal.class);
    }
}
