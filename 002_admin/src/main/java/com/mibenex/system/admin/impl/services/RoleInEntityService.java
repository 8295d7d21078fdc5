/*
 * Maps roles to the entities they are granted on, with each row keyed by role id, entity id and
 * entity type. Deletes and lookups go through named statements of the inherited MyBatisImpl
 * helpers. Collecting entity ids for several roles builds a SQL string and runs it through
 * MapperDbHelper, and paging queries the sys_RoleInEntity table directly.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IRoleInEntityService;
import com.mibenex.system.admin.impl.model.RoleInEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("roleInEntityService")
public class RoleInEntityService extends MyBatisImpl<String, RoleInEntity> implements IRoleInEntityService {

    /**
     * The delete statement receives all three keys, RoleId, EntityId and EntityType, and the
     * method returns the row count the statement reports.
     */
    @Override
    public int delete(String roleId, String entityid, String entityType) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", roleId);
        ht.put("EntityId", entityid);
        ht.put("EntityType", entityType);
        return deleteByKey("sys_RoleInEntity_DeleteByRoleIdEntityIdEntityType", ht);
    }

    /**
     * getUnique expects at most one row for the role from the shared select statement.
     */
    @Override
    public RoleInEntity getModelByRoleId(String roleId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", roleId);
        return getUnique("select", ht);
    }

    @Override
    public List<RoleInEntity> getRoleInEntity(String roleId, String entityType) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("RoleId", roleId);
        ht.put("EntityType", entityType);
        return getList("select", ht);
    }

    /**
     * 获取多个角色在某一个实体（赋权对象）上的实体ID集合
     *
     * @param listRoleId 角色Id集合
     * @param entityType 实体类型
     * @return 返回实体集合
     */
    @Override
    public List<String> getRoleIdsInEntity(List<String> listRoleId, String entityType) {
        // An empty role list returns a new empty list without querying, so an empty IN clause is
        // never built.
        if (listRoleId.size() <= 0) {
            return new ArrayList<>();
        }

        // Role ids are quoted by CollectionUtil.list2StringAndSinglequote, and single quotes in
        // entityType are doubled, so a'b becomes a''b inside the literal; a null entityType is
        // formatted as the text null.
        String sql = String.format("SELECT EntityId FROM  sys_RoleInEntity where  RoleId in (%s) and EntityType='%s'",
                CollectionUtil.list2StringAndSinglequote(listRoleId), entityType == null ? null : entityType.replace("'", "''"));

        return MapperDbHelper.getListStringBySql(sql,false);
    }

    /**
     * Passes its arguments unchanged to the paged query over every column of sys_RoleInEntity,
     * with rows mapped to RoleInEntity.
     */
    public List<RoleInEntity> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount){

        return MapperDbHelper.getListEntityByProPageQuery("sys_RoleInEntity","*",strOrderBy,whereStr,pageIndex,pageSize,recordCount,pagesCount,doCount,RoleInEntity.class);

    }

    public String getNamespace() {
        return RoleInEntity.class.getName();
    }
}
