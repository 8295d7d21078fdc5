/*
 * Pairs an entity id and entity type with an attachment id, plus a creator, a creation time and
 * three spare strings, as a mutable BaseModel bean. All accessors are final, so subclasses cannot
 * change how these values are read or written. Setters store whatever they get, null included.
 */
package com.mibenex.system.admin.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class AttachmentInEntity extends BaseModel<AttachmentInEntity>{
    /// <summary>
    /// 实体编号
    /// </summary>
	private String entityId;	
	public final String getEntityId() {
		return entityId;
	}
	public final void setEntityId(String value) {
		entityId = value;
	}
    /// <summary>
    /// 附件编号
    /// </summary>
	private String attachmentId;	
	public final String getAttachmentId() {
		return attachmentId;
	}
	public final void setAttachmentId(String value) {
		attachmentId = value;
	}
    /// <summary>
    /// 实体类型
    /// </summary>
	private String entityType;	
	public final String getEntityType() {
		return entityType;
	}
	public final void setEntityType(String value) {
		entityType = value;
	}
    /// <summary>
    /// 创建人
    /// </summary>
	private String creator;	
	public final String getCreator() {
		return creator;
	}
	public final void setCreator(String value) {
		creator = value;
	}
    /// <summary>
    /// 创建时间
    /// </summary>
	private Date createdTime = new Date(0);	
	public final Date getCreatedTime() {
		return createdTime;
	}
	public final void setCreatedTime(Date value) {
		createdTime = value;
	}
    /// <summary>
    /// 扩展字符段1
    /// </summary>
	private String extStr1;	
	public final String getExtStr1() {
		return extStr1;
	}
	public final void setExtStr1(String value) {
		extStr1 = value;
	}
    /// <summary>
    /// 扩展字符段2
    /// </summary>
	private String extStr2;	
	public final String getExtStr2() {
		return extStr2;
	}
	public final void setExtStr2(String value) {
		extStr2 = value;
	}
    /// <summary>
    /// 扩展字符段3
    /// </summary>
	private String extStr3;	
	public final String getExtStr3() {
		return extStr3;
	}
	public final void setExtStr3(String value) {
		extStr3 = value;
	}
}
