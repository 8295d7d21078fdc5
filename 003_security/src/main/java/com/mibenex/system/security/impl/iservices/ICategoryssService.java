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
     * @param groupKey 分组key
     * @param authorId  授权内码id
     * @param isNeedAuth   是否需要授权
     * @return  String
     */
    String getTreeNodes(String groupKey,  String authorId, boolean isNeedAuth);

    /**
     * 根据分组key、父节点id获取树结点列表
     * @param groupKey 分组key
     * @param parentId 父结点id
     * @param tenantId 租户id
     * @return List<Category>
     */
    List<Category> getListByGroupKeyParentId(String groupKey, String parentId, String tenantId);

    /**
     * 根据分组key、Code、租户id 删除树节点
     * @param groupKey 分组key
     * @param categoryCode  树节点code
     * @param tenantId 租户id
     * @return int
     */
    int deleteByGroupKeyCategoryCode(String groupKey,  String categoryCode, String tenantId);


    /**
     * 根据分组key获取树节点列表
     * @param groupKey 分组key
     * @param tenantId 租户id
     * @return List<Category>
     */
    List<Category> getListByGroupKey(String groupKey, String tenantId);

    /**
     * 根据租户id删除树节点
     * @param tenantId 租户id
     * @return boolean
     */
    boolean deleteByTenantId(String tenantId);

    /**
     * 根据分组key、树结点code、租户id 获取树结点实体
     * @param groupKey 分组key
     * @param categoryCode  树节点编码
     * @param tenantId 租户id
     * @return Category
     */
    Category getModelByCode(String groupKey, String categoryCode, String tenantId);

    /**
     * 根据分组key、树节点code、租户id 判断对应树节点是否存在
     * @param groupKey 分组key
     * @param categoryCode  树节点编码
     * @param tenantId 租户id
     * @return boolean
     */
    boolean isExistCodeInGroup(String groupKey, String categoryCode, String tenantId);
}
