package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Handsign;

/**
 *
 *
 * 手签服务实现
 */
public interface IHandsignService extends IMyBatis<String, Handsign> {

}
