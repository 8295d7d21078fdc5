/*
 * Pairs a grid's ColumnInfo with its flat list of GridConfig entries. Both are held as the
 * references given, and nothing here keeps the two consistent.
 */
package com.mibenex.system.security.datagrid;

import com.mibenex.system.security.impl.model.GridConfig;

import java.util.List;

public class DataGridDefinition
{
	private ColumnInfo columnInfo;
	public ColumnInfo getColumnInfo()
	{
		return columnInfo;
	}
	public void setColumnInfo(ColumnInfo value)
	{
		columnInfo = value;
	}
	private List<GridConfig> gridConfigList;
	public final List<GridConfig> getGridConfigList()
	{
		return gridConfigList;
	}
	public final void setGridConfigList(List<GridConfig> value)
	{
		gridConfigList = value;
	}
}
