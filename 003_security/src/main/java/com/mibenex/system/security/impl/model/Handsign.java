package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * A stored handwritten signature, identified by signId and linked to a page element through
 * linkType and linkEntityId.
 */
public class Handsign extends BaseModel<Handsign> {
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}


	/**
	 * createdTime starts null, and nothing in this class fills it.
	 */
	private Date createdTime ;

	public boolean getIsLock() {
		return isLock;
	}

	public void setIsLock(boolean lock) {
		isLock = lock;
	}

	/**
	 * This is a primitive, so a new signature is unlocked (false) until setIsLock(true) is called.
	 */
	private boolean isLock ;

	/**
	 * 签名编号
	 * @param opValue 签名编号
	 */
	public void setSignId(String opValue) {
		signId = opValue;
	}
	
	
	/**
	 * 获取签名编号
	 * @return  返回 
	 */
	public String getSignId() {
		return signId;
	}
	

	/**
	 * 签名图像数据
	 * @param opValue 签名图像数据
	 */
	public void setImgData(String opValue) {
		// The image is kept as a String, and nothing in this class limits its size or checks its
		// encoding.
		imgData = opValue;
	}
	
	
	/**
	 * 获取签名图像数据
	 * @return  返回 
	 */
	public String getImgData() {
		return imgData;
	}
	

	/**
	 * 页面元素关联的签名类型
	 * @param opValue 页面元素关联的签名类型
	 */
	public void setLinkType(String opValue) {
		linkType = opValue;
	}
	
	
	/**
	 * 获取页面元素关联的签名类型
	 * @return  返回 
	 */
	public String getLinkType() {
		return linkType;
	}
	

	/**
	 * 页面元素关联的实体编号
	 * @param opValue 页面元素关联的实体编号
	 */
	public void setLinkEntityId(String opValue) {
		linkEntityId = opValue;
	}
	
	
	/**
	 * 获取页面元素关联的实体编号
	 * @return  返回 
	 */
	public String getLinkEntityId() {
		return linkEntityId;
	}
	

	/**
	 * 创建人编号
	 * @param opValue 创建人编号
	 */
	public void setCreatorId(String opValue) {
		creatorId = opValue;
	}
	
	
	/**
	 * 获取创建人编号
	 * @return  返回 
	 */
	public String getCreatorId() {
		return creatorId;
	}
	

	/**
	 * 签名编号
	 */
	 private String signId ;

	
	/**
	 * 签名图像数据
	 */
	 private String imgData ;

	
	/**
	 * 页面元素关联的签名类型
	 */
	 private String linkType ;

	
	/**
	 * 页面元素关联的实体编号
	 */
	 private String linkEntityId ;

	
	/**
	 * 创建人编号
	 */
	 private String creatorId ;

	
}
