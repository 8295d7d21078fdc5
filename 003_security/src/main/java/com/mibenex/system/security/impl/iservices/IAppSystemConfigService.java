package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.AppSystemConfig;

/**
 *
 *
 * 系统配置维护服务实现
 */
public interface IAppSystemConfigService extends IMyBatis<String, AppSystemConfig> {

}
