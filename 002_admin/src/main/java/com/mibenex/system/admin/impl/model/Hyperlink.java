/*
 * Holds one link entry (title, content, URL, image path, target, type and sort value) as a mutable
 * BaseModel bean whose final accessors store and return values unchecked. Only createdTime is
 * given a starting value; the numeric fields start at 0 and the strings at null.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Hyperlink extends BaseModel<Hyperlink>{
	private String hyperlinkID;
	public final String getHyperlinkID() {
		return hyperlinkID;
	}
	public final void setHyperlinkID(String value) {
		hyperlinkID = value;
	}
	/**
	 * An int code whose meanings are not defined in this class; it defaults to 0.
	 */
	private int hyperlinkType;
	public final int getHyperlinkType() {
		return hyperlinkType;
	}
	public final void setHyperlinkType(int value) {
		hyperlinkType = value;
	}
	private String hyperlinkTitle;
	public final String getHyperlinkTitle() {
		return hyperlinkTitle;
	}
	public final void setHyperlinkTitle(String value) {
		hyperlinkTitle = value;
	}
	private String content;
	public final String getContent() {
		return content;
	}
	public final void setContent(String value) {
		content = value;
	}
	private String hyperlinkUrl;
	public final String getHyperlinkUrl() {
		return hyperlinkUrl;
	}
	public final void setHyperlinkUrl(String value) {
		hyperlinkUrl = value;
	}
	private String hyperlinkPhotoPath;
	public final String getHyperlinkPhotoPath() {
		return hyperlinkPhotoPath;
	}
	public final void setHyperlinkPhotoPath(String value) {
		hyperlinkPhotoPath = value;
	}
	/**
	 * A double, so fractional values such as 1.5 are kept exactly and can sit between 1 and 2.
	 */
	private double orderNo;
	public final double getOrderNo() {
		return orderNo;
	}
	public final void setOrderNo(double value) {
		orderNo = value;
	}
	private String functionID;
	public final String getFunctionID() {
		return functionID;
	}
	public final void setFunctionID(String value) {
		functionID = value;
	}
	private String target;
	public final String getTarget() {
		return target;
	}
	public final void setTarget(String value) {
		target = value;
	}
	/**
	 * Filled from DateUtil.getCurrentDate() at construction, so it reflects when the object was
	 * built, not when it was saved.
	 */
	private Date createdTime = DateUtil.getCurrentDate();
	public final Date getCreatedTime() {
		return createdTime;
	}
	public final void setCreatedTime(Date value) {
		createdTime = value;
	}
	private String creator;
	public final String getCreator() {
		return creator;
	}
	public final void setCreator(String value) {
		creator = value;
	}
	private String linkCode;

	public final String getLinkCode() {
		return linkCode;
	}
	public final void setLinkCode(String value) {
		linkCode = value;
	}
}
