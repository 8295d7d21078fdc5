package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * A configurable field that belongs to a process or form identified by categoryCode. It is a plain
 * holder, and no value is validated.
 */
public class GeneralField extends BaseModel<GeneralField> {

	private String id;


	/**
	 * createdTime and lastModifyTime start null, unlike GridConfig, which defaults its times to
	 * the epoch.
	 */
	private Date createdTime;



	/**
	 * 设置流程或表单的编号
	 * @param opValue 流程或表单的编号
	 */
	public void setCategoryCode(String opValue) {
		categoryCode = opValue;
	}


	/**
	 * 获取流程或表单的编号
	 * @return  返回 
	 */
	public String getCategoryCode() {
		return categoryCode;
	}


	/**
	 * 设置字段名称
	 * @param opValue 字段名称
	 */
	public void setFieldName(String opValue) {
		fieldName = opValue;
	}


	/**
	 * 获取字段名称
	 * @return  返回 
	 */
	public String getFieldName() {
		return fieldName;
	}


	/**
	 * 设置字段类型
	 * @param opValue 字段类型
	 */
	public void setDataType(String opValue) {
		dataType = opValue;
	}


	/**
	 * 获取字段类型
	 * @return  返回 
	 */
	public String getDataType() {
		return dataType;
	}


	/**
	 * 设置中文名称
	 * @param opValue 中文名称
	 */
	public void setFieldTitle(String opValue) {
		fieldTitle = opValue;
	}


	/**
	 * 获取中文名称
	 * @return  返回 
	 */
	public String getFieldTitle() {
		return fieldTitle;
	}


	/**
	 * 设置是否启用
	 * @param opValue 是否启用
	 */
	public void setIsEnable(int opValue) {
		// isEnable is an int, not a boolean. It defaults to 0 and accepts any integer, so callers
		// decide what each value means.
		isEnable = opValue;
	}


	/**
	 * 获取是否启用
	 * @return  返回 
	 */
	public int getIsEnable() {
		return isEnable;
	}


	/**
	 * 设置备注
	 * @param opValue 备注
	 */
	public void setRemark(String opValue) {
		remark = opValue;
	}


	/**
	 * 获取备注
	 * @return  返回 
	 */
	public String getRemark() {
		return remark;
	}


	/**
	 * 设置最后修改时间
	 * @param opValue 最后修改时间
	 */
	public void setLastModifyTime(Date opValue) {
		lastModifyTime = opValue;
	}


	/**
	 * 获取最后修改时间
	 * @return  返回 
	 */
	public Date getLastModifyTime() {
		return lastModifyTime;
	}

	





	/**
	 * 流程或表单的编号
	 */
	private String categoryCode ;

	
	/**
	 * 字段名称
	 */
	private String fieldName ;

	
	/**
	 * 字段类型
	 */
	private String dataType ;

	
	/**
	 * 中文名称
	 */
	private String fieldTitle ;

	
	/**
	 * 是否启用
	 */
	private int isEnable ;

	
	/**
	 * 备注
	 */
	private String remark ;

	
	/**
	 * 最后修改时间
	 */
	private Date lastModifyTime ;

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}
}
