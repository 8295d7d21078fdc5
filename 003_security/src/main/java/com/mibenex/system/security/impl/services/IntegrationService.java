/*
 * Finds Integration settings by integration type and enabled flag, with or without a tenant. It
 * also checks whether a type already exists for a tenant and pages through
 * mibenex_sys_integration. Each lookup fills a parameter map and hands it to an inherited
 * MyBatisImpl method.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IIntegrationService;
import com.mibenex.system.security.impl.model.Integration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("integrationService")
public class IntegrationService extends MyBatisImpl<String, Integration> implements IIntegrationService {
    @Override
    public Integration getModelByIntegrationType(String integrationType, boolean isEnabled, String tenantId) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("integrationType", integrationType);
        ht.put("tenantId", tenantId);
        // The boolean is stored as 1 or 0. tenantId is put on every call, even when null, whereas
        // the tenant filters elsewhere here depend on multi-tenant mode.
        ht.put("isEnabled", isEnabled ? 1 : 0);
        return getUnique("select", ht);
    }

    @Override
    public boolean isExistTntegrationTypeTenantId(String integrationType, String tenantId) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("integrationType", integrationType);
        ht.put("tenantId", tenantId);

        // Returns the inherited isExist result for this type and tenant pair.
        return isExist("isExistTntegrationTypeTenantId", ht);
    }

    @Override
    public Integration getModelByIntegrationType(String integrationType, boolean isEnabled) {
        Map<String, Object> ht = new HashMap<>();
        // There is no tenant key, so the match covers every tenant and getUnique expects one row
        // for the type and flag.
        ht.put("integrationType", integrationType);

        ht.put("isEnabled", isEnabled ? 1 : 0);
        return getUnique("select", ht);
    }

    public List<Integration> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_integration", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, Integration.class);
    }

    public String getNamespace() {
        return Integration.class.getName();
    }

}
