/*
 * Wraps the system configuration in a serializable holder, which the security cache stores under
 * its fixed key.
 */
package com.mibenex.system.security.cache;

import com.mibenex.system.security.entity.SystemConfiguration;

import java.io.Serializable;

/**
 * 系统权限缓存
 * 
 */
public class SecurityCache implements Serializable {
		
	/**
	 * Null until set; buildCacheData in the cache utility fills it with a freshly initialised
	 * configuration.
	 */
	private SystemConfiguration systemConfiguration;
	/** 
	 系统配置
	*/


	public SystemConfiguration getSystemConfiguration() {
		return this.systemConfiguration;
	}
	public void setSystemConfiguration(SystemConfiguration value) {
		this.systemConfiguration = value;
	}
	
}
