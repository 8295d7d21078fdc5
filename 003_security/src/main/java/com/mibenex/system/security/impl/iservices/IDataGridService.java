/*
 * Declares metadata queries for database tables, views and their columns, returning DBColumn lists
 * or boolean existence checks. Overloads narrow the same query by field name, database name or
 * data source code, and some add an isRefreshCache flag.
 */
package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.datagrid.DBColumn;

import java.util.List;

public interface IDataGridService extends IMyBatis<String, DBColumn> {
    public List<DBColumn> getDBColumn(String tableName);

    public List<DBColumn> getDBColumnByFieldName(String tableName, String fieldName);

    public List<DBColumn> getDBColumnInFieldName(String tableName, String inFieldName);

    public boolean isExistDbTable(String tableName);

    public List<DBColumn> getAllTableOrView();

    public boolean isExistedDBColumn(String tableName, String gridColumnField);

    public List<DBColumn> getAllTable();

    public List<DBColumn> getAllView();

    /**
     * Adds the isRefreshCache flag to the one-argument lookup of a table's columns.
     */
    public List<DBColumn> getDBColumn(String tableName, boolean isRefreshCache);


    /**
     * Checks by database name as well as table name, unlike the one-argument isExistDbTable; the
     * three-argument form also takes a data source code.
     */
    public boolean isExistDbTable(String dbName, String tableName);

    /**
     * The caller supplies the helper that runs the metadata query.
     */
    public List<DBColumn> getDBColumnByJDBC(String dbType, String dbName, String tableName, JdbcTemplateHelper jdbcHelper, boolean isRefreshCache);


    /**
     * Like the flag form above but also takes a dataSourceCode; the two-argument form below drops
     * the flag.
     */
    public List<DBColumn> getDBColumn(String tableName, String dataSourceCode, boolean isRefreshCache);

    public List<DBColumn> getDBColumn(String tableName, String dataSourceCode);


    /**
     * These three data-source forms mirror getAllTableOrView, getAllTable and getAllView, which
     * take no arguments.
     */
    public List<DBColumn> getAllTableOrView(String dataSourceCode);
    public List<DBColumn> getAllTable(String dataSourceCode);


    public List<DBColumn> getAllView(String dataSourceCode);

    /**
     * As with getDBColumnByJDBC, the caller supplies the helper that runs the query.
     */
    public boolean isExistDbTableByJDBC(String dbType, String dbName, String tableName, JdbcTemplateHelper jdbcHelper);

    public boolean isExistDbTable(String dbName, String tableName, String dataSourceCode);

    /**
     * Takes a table and a data source code but no database name, unlike the three-argument
     * isExistDbTable.
     */
    public boolean isExistDbTableByDbSourceCode(String tableName, String dataSourceCode);

    /**
     * Takes inTableName where getDBColumnInFieldName takes a single tableName.
     */
    public List<DBColumn> getDBColumnInTableNameInFieldName(String inTableName, String inFieldName);


    /**
     * The only argument here is the field name list, while the two-argument overload takes a table
     * name first.
     */
    public List<DBColumn> getDBColumnInFieldName(String inFieldName);
}
