package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Seal;

/**
 *
 *
 * 签章服务实现
 */
public interface ISealService extends IMyBatis<String, Seal> {

}
