package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.SealCheck;

/**
 *
 *
 * 签章触发服务实现
 */
public interface ISealCheckService extends IMyBatis<String, SealCheck> {

}
