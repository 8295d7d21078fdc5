/*
 * Carries one report definition with the following parts: name, code, category, type and
 * introduction, chart and grid SQL text, several option strings, a script string, an int system
 * flag, and creator and modification details. Every accessor reads or writes its field directly,
 * and no method parses, validates or copies anything. String and Date fields start null, and the
 * int flag starts at 0 until set.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

public class Report extends BaseModel<Report>
{
	
	//region 字段属性
	/** 
	 报表名称
	*/	
	private  String reportName;

/** 
 报表名称
*/	
	public  void  setReportName(String value)
	{
		reportName = value;
	}
	/** 
 报表名称
*/	
	public String getReportName() {
		return reportName;
	}				
	
	/** 
	 报表代码
	*/	
	private  String reportCode;

/** 
 报表代码
*/	
	public  void  setReportCode(String value)
	{
		reportCode = value;
	}
	/** 
 报表代码
*/	
	public String getReportCode() {
		return reportCode;
	}				
	
	/** 
	 主键
	*/
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** 
	 所属类目
	*/
	private String categoryCode;

	/** 
	 所属类目
	*/
	public  void  setCategoryCode(String value)
	{
		categoryCode = value;
	}
	/**
	 所属类目
	 */
	public String getCategoryCode() {
		return categoryCode;
	}

	/**
	 报表图标css
	 */
	private  String rportType;

	/**
	 报表图标css
	 */
	public  void  setRportType(String value)
	{
		// The field and its accessors keep the spelling rportType, so any mapping keyed on
		// accessor names must use that spelling.
		rportType = value;
	}
	/**
	 报表图标css
	 */
	public String getRportType() {
		return rportType;
	}

	/**
	 简介
	 */
	private  String introduction;

	/**
	 简介
	 */
	public  void  setIntroduction(String value)
	{
		introduction = value;
	}
	/**
	 简介
	 */
	public String getIntroduction() {
		return introduction;
	}


	/** 
	 数据源参数设置
	*/	
	private  String dataSorceType;

/** 
 数据源设置
*/	
	public  void  setDataSorceType(String value)
	{
		// The property is spelled dataSorceType here, and dataSorceOpt below, so a mapping by name
		// must match those exact spellings.
		dataSorceType = value;
	}
	/** 
 数据源设置
*/	
	public String getDataSorceType() {
		return dataSorceType;
	}				
	
	/** 
	 参数设定
	*/	
	private  String options;

/** 
 参数设定
*/	
	public  void  setOptions(String value)
	{
		options = value;
	}
	/** 
 参数设定
*/	
	public String getOptions() {
		return options;
	}				
	
	/** 
	 Sql对应图表
	*/	
	private  String chartSql;

/** 
 Sql对应图表
*/	
	public  void  setChartSql(String value)
	{
		// The SQL is kept as a plain string, and this class neither parses nor checks it.
		chartSql = value;
	}
	/** 
 Sql对应图表
*/	
	public String getChartSql() {
		return chartSql;
	}				
	
	/** 
	 Sql对应列表
	*/	
	private  String gridSql;

/** 
 Sql对应列表
*/	
	public  void  setGridSql(String value)
	{
		gridSql = value;
	}
	/** 
 Sql对应列表
*/	
	public String getGridSql() {
		return gridSql;
	}
	
	/**
	 高级设置选项
	*/	
	private  String adOptions;

/**
 高级设置选项
	 */
	public  void  setAdOptions(String value)
	{
		adOptions = value;
	}
	/**
	 高级设置选项
	 */
	public String getAdOptions() {
		return adOptions;
	}
	/**
	 脚本编写
	*/	
	private  String jscript;

/**
 脚本编写
	 */
	public  void  setJscript(String value)
	{
		jscript = value;
	}
	/**
	 脚本编写
	 */
	public String getJscript() {
		return jscript;
	}
	/**
	 数据源设置选项
	*/	
	private  String dataSorceOpt;

/**
 数据源设置选项
	 */
	public  void  setDataSorceOpt(String value)
	{
		dataSorceOpt = value;
	}
	/**
	 数据源设置选项
	 */
	public String getDataSorceOpt() {
		return dataSorceOpt;
	}

	/**
	 是否为系统定义
	*/	
	private  int isSystem;

	/**
	 * creator is held apart from creatorRealName further down; each is set on its own, and nothing
	 * keeps them in step.
	 */
	private String creator;
	/**
	 是否为系统定义
	 */
	public  void  setIsSystem(int value)
	{
		// The flag is an int rather than a boolean, so any value is accepted; a new report reads 0
		// until set.
		isSystem = value;
	}
	/**
	 是否为系统定义
	 */
	public int getIsSystem() {
		return isSystem;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}


	private Date createdTime;
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		// Stores the caller's Date object itself, not a copy, so later changes to that object show
		// up here; lastModTime behaves the same way.
		this.createdTime = createdTime;
	}

	/**
	 修改时间
	*/	
	private  Date lastModTime;

/**
 修改时间
	 */
	public  void  setLastModTime(Date value)
	{
		lastModTime = value;
	}
	/**
	 修改时间
	 */
	public Date getLastModTime() {
		return lastModTime;
	}				
	
	/** 
	 修改人
	*/	
	private  String lastModifier;

/** 
 修改人
*/	
	public  void  setLastModifier(String value)
	{
		lastModifier = value;
	}
	/** 
 修改人
*/	
	public String getLastModifier() {
		return lastModifier;
	}

	private String creatorRealName;


	public String getCreatorRealName() {
		return creatorRealName;
	}

	public void setCreatorRealName(String creatorRealName) {
		this.creatorRealName = creatorRealName;
	}
}
