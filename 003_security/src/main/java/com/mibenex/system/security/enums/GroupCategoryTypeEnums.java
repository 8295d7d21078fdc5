package com.mibenex.system.security.enums;

/**
 *
 * 实体分组类型
 */
public enum GroupCategoryTypeEnums
{
	/**
	 * 业务实体
	 */
	BusinessObject,
	
	/**
	 * 运行时报表分组
	 */
	ReportGroup,

	/**
	 * 表单应用分组:业务实体的应用都是指业务表单应用
	 */
	FormCategory,

	/**
	 * 工作流分组
	 */
	WorkflowGroup ,

	/**
	 * 笔记本
	 */
	NoteBookGroup,
	
	/**
	 * 仪表盘
	 */
	DashboardGroup,
	
	/**
	 * 通用字段
	 */
	GeneralFieldGroup,
	
	/**
	 * 服务分组
	 */
	DataServiceGroup;
	

}
