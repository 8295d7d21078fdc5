package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.AuthorizeDef;

/**
 *
 *
 *  授权服务实现
 */
public interface IAuthorizeDefService extends IMyBatis<String, AuthorizeDef> {
}
