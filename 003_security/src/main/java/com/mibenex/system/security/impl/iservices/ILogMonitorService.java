package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.LogMonitor;

/**
 *
 *
 *
 * 日志监控服务
 */
public interface ILogMonitorService extends IMyBatis<String, LogMonitor> {
}
