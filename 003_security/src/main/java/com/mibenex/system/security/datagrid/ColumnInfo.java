/*
 * Bundles four separately settable lists of GridConfig (frozen group columns, frozen columns,
 * group columns and plain columns) so a grid definition can carry them together. Each setter keeps
 * the list reference it is given and each getter returns that reference. Nothing here checks that
 * a GridConfig appears in only one list.
 */
package com.mibenex.system.security.datagrid;

import com.mibenex.system.security.impl.model.GridConfig;

import java.util.List;

/**
 * The accessors are final, so subclasses cannot change this pass-through behavior.
 */
public class ColumnInfo 
{

    private List<GridConfig> frozenGroupColumns;
    public final List<GridConfig> getFrozenGroupColumns() {
        return frozenGroupColumns;
    }
    public final void setFrozenGroupColumns(List<GridConfig> value) {
        frozenGroupColumns = value;
    }

    private List<GridConfig> frozenColumns;
    public final List<GridConfig> getFrozenColumns() {
        return frozenColumns;
    }
    public final void setFrozenColumns(List<GridConfig> value) {
        frozenColumns = value;
    }

    private List<GridConfig> groupColumns;
    public final List<GridConfig> getGroupColumns() {
        return groupColumns;
    }
    public final void setGroupColumns(List<GridConfig> value) {
        groupColumns = value;
    }

    private List<GridConfig> columns;
    public final List<GridConfig> getColumns() {
        return columns;
    }
    public final void setColumns(List<GridConfig> value) {
        columns = value;
    }
}
