package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.datagrid.DBColumn;

import java.util.List;

public interface IDataGridService extends IMyBatis<String, DBColumn> {
    public List<DBColumn> getDBColumn(String dbconn);

    public List<DBColumn> getDBColumnByFieldName(String fieldName, String fieldValue);

    public List<DBColumn> getDBColumnInFieldName(String fieldName, String fieldValues);

    public boolean isExistDbTable(String tableName);

    public List<DBColumn> getAllTableOrView();

    public boolean isExistedDBColumn(String tableName, String gridColumnField);

    public List<DBColumn> getAllTable();

    public List<DBColumn> getAllView();

    public List<DBColumn> getDBColumn(String dbconn, boolean isTable);


    public boolean isExistDbTable(String tableName, String dataSourceCode);

    /**
     * The caller supplies both the metadata SQL and the helper that runs it.
     */
    public List<DBColumn> getDBColumnByJDBC(String jdbcType, String dataSourceCode, String sql, JdbcTemplateHelper jdbcHelper, boolean isTable);


    public List<DBColumn> getDBColumn(String jdbcType, String dataSourceCode, boolean isTable);

    public List<DBColumn> getDBColumn(String jdbcType, String dataSourceCode);


    public List<DBColumn> getAllTableOrView(String dataSourceCode);
    public List<DBColumn> getAllTable(String dataSourceCode);


    public List<DBColumn> getAllView(String dataSourceCode);

    /**
     * As with getDBColumnByJDBC, the caller supplies both the SQL and the helper that runs it.
     */
    public boolean isExistDbTableByJDBC(String tableName, String dataSourceCode, String sql, JdbcTemplateHelper jdbcHelper);

    public boolean isExistDbTable(String tableName, String dataSourceCode, String jdbcType);

    public boolean isExistDbTableByDbSourceCode(String tableName, String dataSourceCode);

    public List<DBColumn> getDBColumnInTableNameInFieldName(String tableName, String fieldName);


    /**
     * The only argument here is a table name, while the two-argument overload takes a field name
     * first.
     */
    public List<DBColumn> getDBColumnInFieldName(String tableName);
}
