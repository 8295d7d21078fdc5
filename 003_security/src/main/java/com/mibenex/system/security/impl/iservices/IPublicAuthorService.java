package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.PublicAuthor;

import java.util.List;
import java.util.Map;

/**
 *
 *
 * 公共授权服务实现
 */
public interface IPublicAuthorService extends IMyBatis<String, PublicAuthor> {

    /**
     * 根据实体key删除对应数据
     * @param entityKey 实体key
     * @return int
     */
    int deleteByEntityKey(String entityKey);

    /**
     * 根据权限类型、授权类型、成员键值字典获取实体key列表
     * @param powerType 权限类型
     * @param authorizeType 授权类型
     * @param memberKeyDic 成员成键值字典
     * @return List<String>
     */
    List<String>getEntityKeyListByPowerTypeMemberKeyDic(String powerType, String authorizeType, Map<String,List<String>> memberKeyDic);

    /**
     * 根据公共授权id 获取唯一字段值
     * @param columnName 字段名
     * @param PublicAuthorId 公共授权id
     * @return String
     */
    String getSingleColumnByPublicAuthorId(String columnName, String PublicAuthorId);

    /**
     * 根据公共授权主键获取公共授权实体
     * @param PublicAuthorId 公共授权id
     * @return PublicAuthor
     */
    PublicAuthor getModelByPublicAuthorId(String PublicAuthorId);

    /**
     * 根据实体 key 获取公共授权列表
     * @param EntityKey 实体key
     * @return List<PublicAuthor>
     */
    List<PublicAuthor>getListByEntityKey(String EntityKey);



}
