package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.LogChange;

/**
 *
 * 日志
 */
public interface ILogChangeService extends IMyBatis<String, LogChange> {


}
