package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

/**
 * Settings for one enterprise app integration: corp and agent identifiers, their secrets, URLs and
 * the integration type. It is a plain holder, and no value is validated or masked.
 */
public class Integration extends BaseModel<Integration> {

	/**
	 * 编号
	 * @param opValue 编号
	 */
	public void setId(String opValue) {
		id = opValue;
	}
	
	
	/**
	 * 获取编号
	 * @return  返回 
	 */
	public String getId() {
		return id;
	}
	

	/**
	 * 应用ID
	 * @param opValue 应用ID
	 */
	public void setAgentId(String opValue) {
		agentId = opValue;
	}
	
	
	/**
	 * 获取应用ID
	 * @return  返回 
	 */
	public String getAgentId() {
		return agentId;
	}
	

	/**
	 * 企业ID
	 * @param opValue 企业ID
	 */
	public void setCorpId(String opValue) {
		corpId = opValue;
	}
	
	
	/**
	 * 获取企业ID
	 * @return  返回 
	 */
	public String getCorpId() {
		return corpId;
	}
	

	/**
	 * 集成类型
	 * @param opValue 集成类型
	 */
	public void setIntegrationType(String opValue) {
		integrationType = opValue;
	}
	
	
	/**
	 * 获取集成类型
	 * @return  返回 
	 */
	public String getIntegrationType() {
		return integrationType;
	}
	

	/**
	 * 移动端路径
	 * @param opValue 移动端路径
	 */
	public void setMobileHttp(String opValue) {
		mobileHttp = opValue;
	}
	
	
	/**
	 * 获取移动端路径
	 * @return  返回 
	 */
	public String getMobileHttp() {
		return mobileHttp;
	}
	

	/**
	 * 应用URL
	 * @param opValue 应用URL
	 */
	public void setAgentUrl(String opValue) {
		agentUrl = opValue;
	}
	
	
	/**
	 * 获取应用URL
	 * @return  返回 
	 */
	public String getAgentUrl() {
		return agentUrl;
	}
	

	/**
	 * 企业的CorpSecret
	 * @param opValue 企业的CorpSecret
	 */
	public void setCorpSecret(String opValue) {
		// corpSecret and agentSecret are stored and returned exactly as set. Anything that logs or
		// serialises this object whole therefore carries them along.
		corpSecret = opValue;
	}
	
	
	/**
	 * 获取企业的CorpSecret
	 * @return  返回 
	 */
	public String getCorpSecret() {
		return corpSecret;
	}
	

	/**
	 * 应用标题
	 * @param opValue 应用标题
	 */
	public void setAgentTitle(String opValue) {
		agentTitle = opValue;
	}
	
	
	/**
	 * 获取应用标题
	 * @return  返回 
	 */
	public String getAgentTitle() {
		return agentTitle;
	}
	

	/**
	 * 应用的凭证密钥
	 * @param opValue 应用的凭证密钥
	 */
	public void setAgentSecret(String opValue) {
		agentSecret = opValue;
	}
	
	
	/**
	 * 获取应用的凭证密钥
	 * @return  返回 
	 */
	public String getAgentSecret() {
		return agentSecret;
	}
	

	/**
	 * 是否启用
	 * @param opValue 是否启用
	 */
	public void setIsEnabled(boolean opValue) {
		// isEnabled is a primitive and defaults to false, so a new Integration stays disabled
		// until it is enabled explicitly.
		isEnabled = opValue;
	}
	
	
	/**
	 * 获取是否启用
	 * @return  返回 
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}
	

	/**
	 * 获取标识
	 * @return  返回
	 */
	public String getState() {
		// state is separate from isEnabled, and nothing in this class links the two.
		return state;
	}

	/**
	 * 设置标识
	 * @param opValue 标识
	 */
	public void setState(String opValue) {
		 state = opValue;
	}


	private String state ;

	/**
	 * 编号
	 */
	 private String id ;

	
	/**
	 * 应用ID
	 */
	 private String agentId ;

	
	/**
	 * 企业ID
	 */
	 private String corpId ;

	
	/**
	 * 集成类型
	 */
	 private String integrationType ;

	
	/**
	 * 移动端路径
	 */
	 private String mobileHttp ;

	
	/**
	 * 应用URL
	 */
	 private String agentUrl ;

	
	/**
	 * 企业的CorpSecret
	 */
	 private String corpSecret ;

	
	/**
	 * 应用标题
	 */
	 private String agentTitle ;

	
	/**
	 * 应用的凭证密钥
	 */
	 private String agentSecret ;

	
	/**
	 * 是否启用
	 */
	 private boolean isEnabled ;

	
}
