package com.mibenex.system.security.enums;

/**
 *
 * 公共授权类型
 */
public enum PublicAuthorizeType
{
	/**
	 * 投票
	 */
	vote,

	/**
	 * 公告
	 */
	announcement,

	/**
	 * 应用授权
	 */
	Application;
}
