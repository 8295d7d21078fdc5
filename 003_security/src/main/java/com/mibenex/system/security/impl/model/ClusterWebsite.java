/*
 * A cluster site record of type, code, name, address and an enabled flag, persisted through
 * BaseModel typed on this class.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * 集群站点：siteType 为 AppSystem（子系统）或 MainSite（统一主站点）
 */
public class ClusterWebsite extends BaseModel<ClusterWebsite> {

	/**
	 * 唯一Id,主键
	 */
	private String id;
	/**
	 * 站点类型
	 */
	private String siteType;
	/**
	 * 站点编码
	 */
	private String webSiteCode;
	/**
	 * 站点名称
	 */
	private String webSiteName;
	/**
	 * 站点地址
	 */
	private String webSiteUrl;
	/**
	 * 1 启用，其它停用
	 */
	private int isEnable;

	public String getId() {
		return this.id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getSiteType() {
		return this.siteType;
	}

	/**
	 * Any text is accepted, and nothing here limits it to the two site types named in the class
	 * comment.
	 */
	public void setSiteType(String value) {
		this.siteType = value;
	}

	public String getWebSiteCode() {
		return this.webSiteCode;
	}

	public void setWebSiteCode(String value) {
		this.webSiteCode = value;
	}

	public String getWebSiteName() {
		return this.webSiteName;
	}

	public void setWebSiteName(String value) {
		this.webSiteName = value;
	}

	public String getWebSiteUrl() {
		return this.webSiteUrl;
	}

	public void setWebSiteUrl(String value) {
		this.webSiteUrl = value;
	}

	public int getIsEnable() {
		return this.isEnable;
	}

	/**
	 * A new instance holds 0 until this is called, so it reads as disabled.
	 */
	public void setIsEnable(int value) {
		this.isEnable = value;
	}
}
