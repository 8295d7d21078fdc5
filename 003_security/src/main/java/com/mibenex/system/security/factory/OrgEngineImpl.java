package com.mibenex.system.security.factory;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.process.org.api.icontext.IOrgEngine;
import com.mibenex.process.org.api.integrate.iservice.IUserGroupService;

import org.springframework.stereotype.Service;

/**
 * The org engine that OrgEngineFactory looks up by name: it hands on to the program's
 * IUserGroupService bean.
 */
@Service("orgEngineImpl")
public class OrgEngineImpl implements IOrgEngine {

	@Override
	public IUserGroupService getUserGroupService() {
		return AppUtil.getBean(IUserGroupService.class);
	}
}
