package com.mibenex.system.security.datagrid;

/**
 * DataGrid来源类型
 */
public enum DataGridSoruceType
{
	/**
	 * Renaming a constant changes its name() and valueOf() text.
	 */
	none,
	sql,
	customDataGridSql,
	todoList,//待办
	doneList,//办结
	doneHiList,//（已办）历史
	myWorkItem,
	myHiWorkItem;//（办结）历史流程
}
