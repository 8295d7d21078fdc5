package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.LogOperate;

/**
 * dll逻辑接口对象的接口文件
 *
 */
public interface  ILogOperateService extends IMyBatis<String, LogOperate> {
}
