package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.AuthorizeUser;

import java.util.List;

/**
 *
 *
 * 授权用户服务实现
 */
public interface IAuthorizeUserService extends IMyBatis<String, AuthorizeUser> {

    /**
     * 根据授权id删除授权用户
     * @param authorizeId  授权id
     * @return int
     */
    int deleteByAuthorizeId(String authorizeId);

    /**
     * 根据授权用户主键id 获取唯一字段值
     * @param columnName 字段名
     * @param authorizeUserId 授权用户主键id
     * @return String
     */
    String getSingleColumnByAuthorizeUserId(String columnName, String authorizeUserId);

    /**
     * 根据授权用户主键获取授权用户实体
     * @param authorizeUserId 授权用户主键Id
     * @return AuthorizeUser
     */
    AuthorizeUser getModelByAuthorizeUserId(String authorizeUserId);

    /**
     * 根据授权主键id获取授权用户列表
     * @param authorizeId   授权主键id
     * @return List<AuthorizeUser>
     */
    List<AuthorizeUser> getListByAuthorizeId(String authorizeId);


}
