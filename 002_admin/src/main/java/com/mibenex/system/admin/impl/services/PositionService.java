/*
 * Spring service for positions built on MyBatisImpl. Each method puts column-named keys into a map
 * and runs a named mapper statement. "select" and "selectInfo" return one row, and the isExist
 * statements return a boolean. Most lookups are scoped by TenantId. The Id-only info lookup passes
 * no tenant. Paging bypasses the statements and queries sys_Position through MapperDbHelper with a
 * raw where string.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IPositionService;
import com.mibenex.system.admin.impl.model.Position;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as the bean "positionService".
 */
@Service("positionService")
public class PositionService extends MyBatisImpl<String, Position> implements IPositionService {

    /**
     * The Info lookups also fill jobCode, jobName, orgName and prgFullName from the post job and the organisation.
     */
    @Override
    public Position getPositionInfoByPostCode(String postCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", postCode);
        ht.put("TenantId", tenantId);
        return this.getUnique("selectInfo", ht);
    }

    @Override
    public Position getPositionInfoById(String mappingId) {
        // Only Id is put in the map, so this info lookup is not scoped by tenant.
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Id", mappingId);
        return this.getUnique("selectInfo", ht);
    }

    @Override
    public boolean isExisPostName(String postName, String tenantId) {
        // True when the isExistPostName statement finds the name within the tenant.
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostName", postName);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistPostName", ht);
    }

    @Override
    public boolean isExisPostCode(String postCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", postCode);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistPostCode", ht);
    }

    @Override
    public boolean isExistByJobCode(String jobCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // The map key is PostJobCode, unlike the other lookups, which key on PostCode or Id.
        ht.put("PostJobCode", jobCode);
        ht.put("TenantId", tenantId);
        return this.isExist("isExistByJobCode", ht);
    }

    @Override
    public Position getModelById(String postId, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Id", postId);
        ht.put("TenantId", tenantId);
        // This and getModelByPostCode share the "select" statement and differ only in which key
        // the map holds.
        return this.getUnique("select", ht);
    }

    @Override
    public Position getModelByPostCode(String postCode, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PostCode", postCode);
        ht.put("TenantId", tenantId);
        return this.getUnique("select", ht);
    }

    public List<Position> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Queries table sys_Position with all columns. whereStr and strOrderBy are raw SQL text.
        // recordCount and pagesCount are out values filled by the call, and doCount is passed
        // through.
        return MapperDbHelper.getListByProPageQuery("sys_Position", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Position.class);
    }

    public String getNamespace() {
        // The mapper namespace is the model's fully qualified class name.
        return Position.class.getName();
    }
}
