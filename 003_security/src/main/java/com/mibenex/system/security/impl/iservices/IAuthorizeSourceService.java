package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.impl.model.AuthorizeSource;

import java.util.List;
import java.util.Map;

/**
 *
 *
 * 授权源服务实现
 */
public interface IAuthorizeSourceService extends IMyBatis<String, AuthorizeSource> {

    /**
     * 根据授权源id和字段名 获取字段值
     * @param columnName  字段名
     * @param authorizeSourceId 授权源主键id
     * @return String
     */
    String getSingleColumnByAuthorizeSourceId(String columnName, String authorizeSourceId);

    /**
     * 根据授权源id获取授权源实体
     * @param authorizeSourceId 授权源主键id
     * @return AuthorizeSource
     */
    AuthorizeSource getModelByAuthorizeSourceId(String authorizeSourceId);

    /**
     * 根据授权id获取授权源列表
     * @param authorizeId  授权主键id
     * @return List<AuthorizeSource>
     */
    List<AuthorizeSource> getListByAuthorizeId(String authorizeId);

    /**
     * 根据权限类型、成员键值字典获取授权源列表
     * @param tenantId 租户id
     * @param authorizeType 授权类型
     * @param memberKeyDic  成员键值字典（key:memberType, value: List<String>）
     * @return List<AuthorizeSource>
     */
    List<AuthorizeSource> getListByPowerTypeMemberKeyDic(String tenantId, AuthorizeType authorizeType, Map<String, List<String>> memberKeyDic);

    /**
     * 根据租户id、授权类型获取授权源列表
     * @param tenantId   租户id
     * @param authorizeType  授权类型
     * @return List<AuthorizeSource>
     */
    List<AuthorizeSource> getListByAuthorizeType(String tenantId, AuthorizeType authorizeType);

    /**
     * 根据授权主键id 删除
     * @param AuthorizeId 授权主键id
     * @return int
     */
    int deleteByAuthorizeId(String AuthorizeId);

    /**
     * 根据实体key和实体名称获取授权源实体
     * @param entityKey 实体id/key
     * @param entityName 实体名
     * @param tenantId  租户id
     * @return AuthorizeSource
     */
    AuthorizeSource getModelByEntityKeyEntityName(String entityKey, String entityName, String tenantId);
}
