package com.mibenex.system.security.enums;

/**
 *
 * 操作服务的类型
 */
public enum OperationServiceType {
	/**
	 * 从sql查询列表
 	*/
	Sql_Select,

	/**
	 * 执行, insert , update or delete 执行
	 */
	Sql_Excute,
	/**
	 * 执行器查询
	 */
	Class_Select,

	/**
	 * 执行器更新或执行添加、删除
	 */
	Class_Excute
}
