package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.CategoryGroup;

/**
 *
 *
 * 系统分类分组服务实现
 */
public interface ICategoryGroupService extends IMyBatis<String, CategoryGroup> {
}
