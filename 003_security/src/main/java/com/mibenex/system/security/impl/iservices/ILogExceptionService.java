package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.LogException;

/**
 *
 *
 * 异常日志服务实现
 */
public interface ILogExceptionService extends IMyBatis<String, LogException> {

}
