/*
 * Looks up database table and column structure, either in the application's own database or in an
 * external source resolved by code through IDataBaseSourceService. The statement id is built from
 * the database type plus a suffix such as "_DB_Structure_Select" or "_DB_TableName_Select". For
 * the default database, the statement runs through the inherited getList or getUnique. For an
 * external source, it is rendered to SQL by MapperDbHelper and run on that source's
 * JdbcTemplateHelper. Column lists from getDBColumn and getDBColumnByJDBC are kept in the shared
 * CacheManagePool memory cache, but only when non-empty. When an OceanBase structure query returns
 * nothing, column data is rebuilt from a DESCRIBE-style statement.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.cache.CacheManagePool;
import com.mibenex.base.core.cache.MemoryCache;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.datagrid.DBColumn;
import com.mibenex.system.security.datagrid.OceanBaseDBColumn;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.iservices.IDataGridService;
import com.mibenex.system.security.impl.model.DataBaseSource;
import com.mibenex.system.security.utils.JDBCUtils;
import com.mibenex.system.security.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataGridService")
public class DataGridService extends MyBatisImpl<String, DBColumn> implements IDataGridService {


    public String getNamespace() {
        return DBColumn.class.getName();
    }


    @Override
    public List<DBColumn> getDBColumn(String tableName) {
        // Delegates with an empty source code and no refresh, so the default database and any
        // cached entry are used.
        return getDBColumn(tableName, false);
    }

    @Override
    public List<DBColumn> getDBColumn(String tableName, String dataSourceCode) {
        return getDBColumn(tableName, dataSourceCode, false);
    }

    @Override
    public List<DBColumn> getDBColumn(String tableName, boolean isRefreshCache)
    {
        // An empty source code selects the default-database branch of the full overload.
        return getDBColumn(tableName,"", isRefreshCache);
    }

    @Override
    public List<DBColumn> getDBColumn(String tableName,String dbSourceCode, boolean isRefreshCache) {

        // The cache key is "table_structure_" plus the table name; for an external source it also
        // gets "@ip:port/dbName/userName". So the same table name read from two different
        // databases lands in two separate entries.
        MemoryCache<Object> cache = CacheManagePool.getInstance();
        //外部数据源的表结构按其所连的库缓存
        DataBaseSource source = StringUtil.isNotEmpty(dbSourceCode) ? AppUtil.getBean(IDataBaseSourceService.class).getModelBydbCode(dbSourceCode) : null;
        String key = "table_structure_" + tableName + (source == null ? ""
                : "@" + source.getIp() + ":" + source.getPort() + "/" + source.getDbName() + "/" + source.getUserName());

        // A refresh drops the cached entry and falls through to a new query. Without a refresh, a
        // cached entry is returned at once. If there is no entry, the method queries either way.
        if (isRefreshCache && cache.containKey(key))
        {
            cache.remove(key);
        }
        else if (cache.containKey(key)) {
            return (List<DBColumn>) cache.getByKey(key);
        }
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TableName", tableName);

        List<DBColumn> list =null;
        String dbChinatype = AppConfig.getDbChinatype();
        String mapId = AppConfig.getDbType() + "_DB_Structure_Select";
        // Only oracle uses the "_byTableName" variant for the default database; every other type
        // uses "_DB_Structure_Select".
        if (AppConfig.getDbType().equalsIgnoreCase(DalType.oracle.toString())) {
            mapId = AppConfig.getDbType() + "_DB_Structure_Select_byTableName";
        }
        // The code must resolve to a registered source, or model.getDbType() below throws. The
        // type and database name come from that source, not from AppConfig.
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
            DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            mapId = model.getDbType() + "_DB_Structure_Select";
            // The oracle, dm and kingbase sources all share oracle's "_byTableName" statement and
            // get no DbName; other types get the source's database name as DbName.
            if (model.getDbType().equalsIgnoreCase(DalType.oracle.toString())
                    || model.getDbType().equalsIgnoreCase(DalType.dm.toString())
                    ||model.getDbType().equalsIgnoreCase(DalType.kingbase.toString()))
            {
                mapId = DalType.oracle.toString() + "_DB_Structure_Select_byTableName";
            }
            else
            {
                ht.put("DbName", model.getDbName());
            }
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            // The mapped statement is only rendered to SQL here; it runs on the external source's
            // own connection, not through the inherited session.
            String sql = MapperDbHelper.getMapSql(mapId, ht);
            try {
                list = sqlHelper.queryListEntityForMyBatis(sql, DBColumn.class, null);

                //oceanBase,通过查询表结构获取不到表结构的处理
                if (CollectionUtil.isNullOrWhiteSpace(list)
                        &&  DalType.oceanbase.toString().equalsIgnoreCase(model.getDbType())) {
                    mapId = "oceanbase_DB_Structure_Select_By_DESCRIBE";
                    sql = MapperDbHelper.getMapSql(mapId, ht);
                    List<OceanBaseDBColumn> listOcean = sqlHelper.queryListEntityForMyBatis(sql, OceanBaseDBColumn.class, null);
                    list = new ArrayList<>();
                    for (OceanBaseDBColumn oceanBaseDBColumn : listOcean) {
                        DBColumn column = new DBColumn(oceanBaseDBColumn);
                        column.setTableName(tableName);
                        list.add(column);
                    }
                }
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(),this.getClass());
                e.printStackTrace();
                // Any failure on the external source is logged and printed, then rethrown
                // unchecked, so the caller sees the query fail rather than an empty list.
                throw new RuntimeException(e);
            }
        }
        else
        {
            ht.put("DbName", AppConfig.getDbName());
            list = getList(mapId, ht);

            // OceanBase is detected from either the configured database type or the dbChinatype
            // setting.
            boolean isOceanBase = AppConfig.getDbType().equalsIgnoreCase(DalType.oceanbase.toString()) ||  dbChinatype.equalsIgnoreCase(DalType.oceanbase.toString());
            //oceanBase,通过查询表结构获取不到表结构的处理
            if (CollectionUtil.isNullOrWhiteSpace(list) && isOceanBase) {
                list =getOceanBaseDBColumn(tableName);
            }
        }
        // Empty or null results are not cached, so a table that yields no columns is queried again
        // on every call.
        if(CollectionUtil.isNotNullOrWhiteSpace(list))
        {
            cache.add(key, list);
        }

        return list;
    }

    /**
     * Returns an empty list, never null, when the DESCRIBE statement yields no rows; each row is
     * wrapped in a DBColumn carrying the given table name.
     */
    private List<DBColumn> getOceanBaseDBColumn(String tableName)
    {
        List<DBColumn> list = new ArrayList<>();
        String mapId = "oceanbase_DB_Structure_Select_By_DESCRIBE";
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TableName", tableName);

        List<OceanBaseDBColumn> listOcean = getEntityList(mapId, ht);
        if(CollectionUtil.isNullOrWhiteSpace(listOcean)) {
            return list;
        }
        for (OceanBaseDBColumn oceanBaseDBColumn : listOcean) {
            DBColumn column = new DBColumn(oceanBaseDBColumn);
            column.setTableName(tableName);
            list.add(column);
        }

        return list;
    }

    /**
     * Same conversion as getOceanBaseDBColumn, but FieldName is added to the parameter map, so the
     * statement receives the single column name as well.
     */
    private List<DBColumn> getOceanBaseDBColumnByFieldName(String tableName,String fieldName)
    {
        List<DBColumn> list = new ArrayList<>();
        String mapId = "oceanbase_DB_Structure_Select_By_DESCRIBE";
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TableName", tableName);
        ht.put("FieldName", fieldName);
        List<OceanBaseDBColumn> listOcean = getEntityList(mapId, ht);
        if(CollectionUtil.isNullOrWhiteSpace(listOcean)) {
            return list;
        }
        for (OceanBaseDBColumn oceanBaseDBColumn : listOcean) {
            DBColumn column = new DBColumn(oceanBaseDBColumn);
            column.setTableName(tableName);
            list.add(column);
        }

        return list;
    }

    @Override
    public List<DBColumn> getDBColumnByFieldName(String tableName, String fieldName) {

        String dbChinatype = AppConfig.getDbChinatype();
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TableName", tableName);
        ht.put("FieldName", fieldName);
        ht.put("TableType", "U");

        ht.put("DbName", AppConfig.getDbName());
        String mapId = AppConfig.getDbType() + "_DB_Structure_Select";
        if (AppConfig.getDbType().equalsIgnoreCase(DalType.oracle.toString())) {
            mapId = AppConfig.getDbType() + "_DB_Structure_Select_byTableName";
        }
        List<DBColumn> list = getList(mapId, ht);

        boolean isOceanBase = AppConfig.getDbType().equalsIgnoreCase(DalType.oceanbase.toString()) ||  dbChinatype.equalsIgnoreCase(DalType.oceanbase.toString());
        //oceanBase,通过查询表结构获取不到表结构的处理
        if (CollectionUtil.isNullOrWhiteSpace(list) && isOceanBase) {
            list =getOceanBaseDBColumnByFieldName(tableName, fieldName);
        }


        return list;
    }


    @Override
    public List<DBColumn> getDBColumnInFieldName(String inFieldName) {

        boolean isOceanBase = AppConfig.getDbType().equalsIgnoreCase(DalType.oceanbase.toString()) ||  AppConfig.getDbChinatype().equalsIgnoreCase(DalType.oceanbase.toString());
        // For OceanBase, no query runs: single quotes are stripped, the string is split by
        // CollectionUtil.stringToIList, and each name becomes a DBColumn holding only its field
        // name.
        if (isOceanBase) {
            inFieldName = inFieldName.replace("'", "");
            List<String> listFieldName = CollectionUtil.stringToIList(inFieldName);
            List<DBColumn> list = new ArrayList<>();
            for (String name : listFieldName) {
                DBColumn column = new DBColumn();
                column.setFieldName(name);
                list.add(column);
            }
            return list;
        }

        Map<String, Object> ht = new HashMap<String, Object>();
        // These type checks use exact-case equals, unlike the equalsIgnoreCase checks elsewhere.
        // Field names are upper-cased for oracle and lower-cased for postgresql before they go
        // into the statement.
        if (DalType.oracle.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toUpperCase();
        }
        if (DalType.postgresql.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toLowerCase();
        }

        ht.put("InFieldName", inFieldName);
        ht.put("TableType", "U");
        ht.put("DbName", AppConfig.getDbName());
        // The ordering fragment is passed as raw SQL and relies on the statement's "a" alias.
        ht.put("OrderByStr", " order by a.id,a.colorder ");
        return getList(AppConfig.getDbType() + "_DB_Structure_Select", ht);

    }

    @Override
    public List<DBColumn> getDBColumnInFieldName(String tableName, String inFieldName) {

        Map<String, Object> ht = new HashMap<String, Object>();
        if (DalType.oracle.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toUpperCase();
        }
        if (DalType.postgresql.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toLowerCase();
        }

        ht.put("TableName", tableName);
        ht.put("InFieldName", inFieldName);
        ht.put("TableType", "U");
        ht.put("OrderByStr", " order by a.id,a.colorder ");
        ht.put("DbName", AppConfig.getDbName());

        List<DBColumn> list = getList(AppConfig.getDbType() + "_DB_Structure_Select", ht);

        //oceanBase,通过查询表结构获取不到表结构的处理
        if (CollectionUtil.isNullOrWhiteSpace(list) && DalType.oceanbase.toString().equals(AppConfig.getDbType())) {
            List<DBColumn> listOBColumns = getOceanBaseDBColumn(tableName);
            list = new ArrayList<>();
            // Quotes are removed before splitting so the names can be compared with the bare field
            // names read through DESCRIBE.
            List<String> listFieldName = CollectionUtil.stringToIList(inFieldName.replaceAll("'", ""));

            // The outer loop runs over the table's columns, so the result follows table column
            // order, not the order of the requested names. Matching ignores case.
            for(DBColumn dbColumn : listOBColumns){
                for (String name:listFieldName) {
                    if(dbColumn.getFieldName().equalsIgnoreCase(name)){
                        list.add(dbColumn);
                        break;
                    }
                }
            }
        }

        return list;
    }

    @Override
    public List<DBColumn> getDBColumnInTableNameInFieldName(String inTableName, String inFieldName) {

        // The OceanBase shortcut returns name-only columns without checking that the tables or
        // fields exist; inTableName is not used on this path.
        if (DalType.oceanbase.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.replace("'", "");
            List<String> listFieldName = CollectionUtil.stringToIList(inFieldName);
            List<DBColumn> list = new ArrayList<>();
            for (String name : listFieldName) {
                DBColumn column = new DBColumn();
                column.setFieldName(name);
                list.add(column);
            }
            return list;
        }

        Map<String, Object> ht = new HashMap<String, Object>();
        // Both table and field lists are case-folded, for the same reason as in
        // getDBColumnInFieldName.
        if (DalType.oracle.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toUpperCase();
            inTableName=inTableName.toUpperCase();
        }
        if (DalType.postgresql.toString().equals(AppConfig.getDbType())) {
            inFieldName = inFieldName.toLowerCase();
            inTableName=inTableName.toLowerCase();
        }
        ht.put("InTableName", inTableName);
        ht.put("InFieldName", inFieldName);
        ht.put("TableType", "U");
        ht.put("OrderByStr", " order by a.id,a.colorder ");
        ht.put("DbName", AppConfig.getDbName());
        return getList(AppConfig.getDbType() + "_DB_Structure_Select", ht);
    }


    /**
     * Searches by one field name across the default database's tables, with the same TableType and
     * ordering as the other structure lookups.
     */
    public List<DBColumn> getFiledStructureXX(String fieldName) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("FieldName", fieldName);
        ht.put("TableType", "U");
        ht.put("OrderByStr", " order by a.id,a.colorder ");
        ht.put("DbName", AppConfig.getDbName());
        return getList(AppConfig.getDbType() + "_DB_Structure_Select", ht);
    }


    @Override
    public boolean isExistDbTable(String tableName) {
        // Checks the table in the database named by AppConfig.
        return isExistDbTable(AppConfig.getDbName(), tableName);
    }

    @Override
    public boolean isExistDbTableByDbSourceCode(String tableName,String dbSourceCode) {
        // Throws if the code does not resolve to a source, since the model is used directly.
        IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
        DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
        JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
        return isExistDbTableByJDBC(model.getDbType(),model.getDbName(),tableName,sqlHelper);
    }

    @Override
    public boolean isExistDbTable(String theDBName, String tableName) {
        return isExistDbTable(theDBName,tableName,null);
    }

    @Override
    public boolean isExistDbTable(String theDBName, String tableName, String dbSourceCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Name", tableName);
        String mapId = AppConfig.getDbType() + "_DB_TableName_Select";
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
            DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            return isExistDbTableByJDBC(model.getDbType(),model.getDbName(),tableName,sqlHelper);
        }
        ht.put("DbName", theDBName);
        // The table exists when the "_DB_TableName_Select" statement yields any row for Name and
        // DbName.
        DBColumn object = this.getUnique(mapId, ht);
        return (object != null);
    }

    @Override
    public boolean isExistedDBColumn(String dbTableName, String columnName) {
        List<DBColumn> dbColumnlist = getDBColumn(dbTableName);
        boolean isExist = false;
        for (DBColumn db : dbColumnlist) {
            if (columnName.toLowerCase().equals(db.getFieldName().toLowerCase())) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    public List<DBColumn> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        return null;
    }

    @Override
    public List<DBColumn> getAllTableOrView() {
        // An empty code selects the default database.
        return getAllTableOrView("");
    }

    @Override
    public List<DBColumn> getAllTableOrView(String dbSourceCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        if(StringUtil.isNotEmpty(dbSourceCode)){
            IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
            DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            ht.put("DbName", model.getDbName());
            // The source's type is used as-is for the statement id here, without the
            // dm/kingbase-to-oracle mapping that isExistDbTableByJDBC applies.
            String mapId = model.getDbType() + "_DB_TableName_Select";
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            String sql = MapperDbHelper.getMapSql(mapId, ht);
            try {
                return sqlHelper.queryListEntityForMyBatis(sql, DBColumn.class, null);
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(),this.getClass());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        ht.put("DbName", AppConfig.getDbName());
        return getList(AppConfig.getDbType() + "_DB_TableName_Select", ht);
    }

    @Override
    public List<DBColumn> getAllTable() {
        return getAllTable("");
    }

    @Override
    public List<DBColumn> getAllTable(String dbSourceCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // The OnlyTable flag goes into the map on both paths, before the source branch.
        ht.put("OnlyTable", "Table");
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
            DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            ht.put("DbName", model.getDbName());
            String mapId = model.getDbType() + "_DB_TableName_Select";
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            String sql = MapperDbHelper.getMapSql(mapId, ht);
            try {
                return sqlHelper.queryListEntityForMyBatis(sql, DBColumn.class, null);
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(), this.getClass());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        ht.put("DbName", AppConfig.getDbName());
        return getList(AppConfig.getDbType() + "_DB_TableName_Select", ht);
    }

    @Override
    public List<DBColumn> getAllView() {
        return getAllView("");
    }

    @Override
    public List<DBColumn> getAllView(String dbSourceCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("OnlyView", "View");
        // DbName is always overwritten afterwards: by the source's name on the external path, or
        // set again from AppConfig on the default path.
        ht.put("DbName", AppConfig.getDbName());
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
            DataBaseSource model = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            ht.put("DbName", model.getDbName());
            String mapId = model.getDbType() + "_DB_TableName_Select";
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            String sql = MapperDbHelper.getMapSql(mapId, ht);
            try {
                return sqlHelper.queryListEntityForMyBatis(sql, DBColumn.class, null);
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(),this.getClass());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        ht.put("DbName", AppConfig.getDbName());
        String mapId = AppConfig.getDbType() + "_DB_TableName_Select";
        return getList(mapId, ht);
    }

    @Override
    public boolean isExistDbTableByJDBC(String _dbType, String _dbName, String tableName, JdbcTemplateHelper jdbcHelper) {

        if (_dbType.equalsIgnoreCase(DalType.dm.toString())
                || _dbType.equalsIgnoreCase(DalType.kingbase.toString())) {
            _dbType = DalType.oracle.toString();
        }

        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Name", tableName);
        ht.put("DbName", _dbName);
        String mapId = _dbType + "_DB_TableName_Select";
        String mapSql = MapperDbHelper.getMapSql(mapId, ht);

        List<Map<String, Object>> list = null;
        try {
            // A query failure is rethrown unchecked rather than treated as "table absent".
            list = jdbcHelper.queryForListMap(mapSql);
        } catch (Exception e) {
            LogUtil.writeLog(e.toString(),this.getClass());
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return list != null && list.size() > 0;
    }

    @Override
    public List<DBColumn> getDBColumnByJDBC(String _dbType, String _dbName, String tableName, JdbcTemplateHelper jdbcHelper, boolean isRefreshCache) {

        if (_dbType.equalsIgnoreCase(DalType.dm.toString())
                || _dbType.equalsIgnoreCase(DalType.kingbase.toString())) {
            _dbType = DalType.oracle.toString();
        }

        MemoryCache<Object> cache = CacheManagePool.getInstance();
        String key = "table_structure_" + _dbName+"_"+tableName;

        // Follows the same refresh rule as getDBColumn: drop and requery on refresh, otherwise
        // return any cached list.
        if (isRefreshCache && cache.containKey(key)) {
            cache.remove(key);
        }
        else if (cache.containKey(key)) {
            return (List<DBColumn>) cache.getByKey(key);
        }

        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TableName", tableName);
        ht.put("OrderByStr", " order by a.id,a.colorder ");
        ht.put("DbName", _dbName);
        String mapId = _dbType + "_DB_Structure_Select";
        String mapSql = MapperDbHelper.getMapSql(mapId, ht);

        List<DBColumn> list =null;
        try {
            // The main statement runs through queryForListEntity, while the OceanBase fallback
            // below uses queryListEntityForMyBatis.
            list = jdbcHelper.queryForListEntity(mapSql,DBColumn.class);

            //oceanBase,通过查询表结构获取不到表结构的处理
            if (CollectionUtil.isNullOrWhiteSpace(list) && _dbType.equalsIgnoreCase(DalType.oceanbase.toString())) {
                mapId = "oceanbase_DB_Structure_Select_By_DESCRIBE";
                mapSql = MapperDbHelper.getMapSql(mapId, ht);
                List<OceanBaseDBColumn> listOcean = jdbcHelper.queryListEntityForMyBatis(mapSql, OceanBaseDBColumn.class, null);
                list = new ArrayList<>();
                for (OceanBaseDBColumn oceanBaseDBColumn : listOcean) {
                    DBColumn column = new DBColumn(oceanBaseDBColumn);
                    column.setTableName(tableName);
                    list.add(column);
                }
            }

        } catch (Exception e) {
            LogUtil.writeLog(e.toString(),this.getClass());
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Only non-empty lists are cached, as in getDBColumn.
        if(CollectionUtil.isNotNullOrWhiteSpace(list))
        {
            cache.add(key, list);
        }
        return list;
    }


}
