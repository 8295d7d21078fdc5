/*
 * Holds one attachment record as a mutable bean on top of BaseModel<Attachment>. Every field has a
 * plain getter and setter with no checks, so null or any other value is stored as given. Only the
 * timestamps, size and counters get starting values: a fresh instance carries its construction
 * time, a zero size and zero downloads.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.BaseModel;

import java.math.BigDecimal;
import java.util.Date;

public class Attachment  extends BaseModel<Attachment>{
	private String attachmentId;
	public String getAttachmentId() {
		return attachmentId;
	}
	public void setAttachmentId(String value) {
		attachmentId = value;
	}
	private String creator;
	public String getCreator() {
		return creator;
	}
	public void setCreator(String value) {
		creator = value;
	}
	private String lastModifier;
	public String getLastModifier() {
		return lastModifier;
	}
	public void setLastModifier(String value) {
		lastModifier = value;
	}
	/**
	 * Set from DateUtil.getCurrentDate() when the object is built, so a record built now and saved
	 * later keeps its build time unless setCreatedTime overwrites it.
	 */
	private Date createdTime = DateUtil.getCurrentDate();
	public Date getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(Date value) {
		createdTime = value;
	}
	/**
	 * Starts at new Date(0), the epoch, rather than null, so reads before any setter runs never
	 * return null. The getter hands back this same mutable Date.
	 */
	private Date lastModTime = new Date(0);
	public Date getLastModTime() {
		return lastModTime;
	}
	public void setLastModTime(Date value) {
		lastModTime = value;
	}
	private String title;
	public String getTitle() {
		return title;
	}
	public void setTitle(String value) {
		title = value;
	}
	private String fileName;
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String value) {
		fileName = value;
	}
	private String mimeType;
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String value) {
		mimeType = value;
	}
	/**
	 * Starts at zero so an unset size reads as 0 rather than null.
	 */
	private BigDecimal fileSize = new BigDecimal(0);
	public BigDecimal getFileSize() {
		return fileSize;
	}
	public void setFileSize(BigDecimal value) {
		fileSize = value;
	}
	private String remark;
	public String getRemark() {
		return remark;
	}
	public void setRemark(String value) {
		remark = value;
	}
	private int downloads;
	public int getDownloads() {
		return downloads;
	}
	public void setDownloads(int value) {
		downloads = value;
	}
	private String ownerShip;
	public String getOwnerShip() {
		return ownerShip;
	}
	public void setOwnerShip(String value) {
		ownerShip = value;
	}
	private String attachmentType;
	public String getAttachmentType() {
		return attachmentType;
	}
	public void setAttachmentType(String value) {
		attachmentType = value;
	}
	/**
	 * Exposed through getIsActive and setIsActive, which under JavaBeans rules name the property
	 * isActive. It defaults to false.
	 */
	private boolean isActive;
	public boolean getIsActive() {
		return isActive;
	}
	public void setIsActive(boolean value) {
		isActive = value;
	}
	private String extStr2;
	public String getExtStr2() {
		return extStr2;
	}
	public void setExtStr2(String value) {
		extStr2 = value;
	}
	private String extStr3;
	public String getExtStr3() {
		return extStr3;
	}
	public void setExtStr3(String value) {
		extStr3 = value;
	}
}
