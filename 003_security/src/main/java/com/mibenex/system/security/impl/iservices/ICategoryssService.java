package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Category;

import java.util.List;

/**
 *
 *
 * 系统分类服务实现
 */
public interface ICategoryssService extends IMyBatis<String, Category> {

    /**
     * 根据分组获取树节点
     * @param tenantId 租户id
     * @param groupKey 分组key
     * @param needRoot   是否加上系统根节点
     * @return  String
     */
    String getTreeNodes(String tenantId,  String groupKey, boolean needRoot);

    /**
     * 根据分组key、父节点id获取树结点列表
     * @param tenantId 租户id
     * @param groupKey 分组key
     * @param parentId 父结点id
     * @return List<Category>
     */
    List<Category> getListByGroupKeyParentId(String tenantId, String groupKey, String parentId);

    /**
     * 根据分组key、Code、租户id 删除树节点
     * @param tenantId 租户id
     * @param groupKey 分组key
     * @param categoryCode  树节点code
     * @return int
     */
    int deleteByGroupKeyCategoryCode(String tenantId,  String groupKey, String categoryCode);


    /**
     * 根据分组key获取树节点列表
     * @param tenantId 租户id
     * @param groupKey 分组key
     * @return List<Category>
     */
    List<Category> getListByGroupKey(String tenantId, String groupKey);

    /**
     * 根据租户id删除树节点
     * @param tenantId 租户id
     * @return boolean
     */
    boolean deleteByTenantId(String tenantId);

    /**
     * 根据分组key、树结点code、租户id 获取树结点实体
     * @param categoryCode  树节点编码
     * @param groupKey 分组key
     * @param tenantId 租户id
     * @return Category
     */
    Category getModelByCode(String categoryCode, String groupKey, String tenantId);

    /**
     * 根据分组key、树节点code、租户id 判断对应树节点是否存在
     * @param categoryCode  树节点编码
     * @param groupKey 分组key
     * @param tenantId 租户id
     * @return boolean
     */
    boolean isExistCodeInGroup(String categoryCode, String groupKey, String tenantId);
}
