/*
 * Wraps one table row for generic create, read, update and delete. An ActionRow holds named
 * FieldItem columns, the main and view table, the unique columns, the primary key and the where
 * string. The SQL it generates runs through MapperDbHelper on the default connection, or through
 * the JdbcTemplateHelper registered for dbSourceCode when that code is set. Field metadata in
 * listGridConfig is loaded at construction, either from registered grid config or from the
 * physical table columns. That metadata decides which columns are unique, which column is the key
 * and which request parameters are copied in. Callers fill columns through a constructor list or
 * set(), then call insert, update, delete, select or getModel, and with isAuto true the current
 * request supplies values and the key; all of these share and change the same row.
 */
package com.mibenex.system.security.dataAction;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.FieldItem;
import com.mibenex.base.core.enums.NameValueItem;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.BeanUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.web.RequestContext;
import com.mibenex.base.core.web.RequestUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.system.security.datagrid.DBColumn;
import com.mibenex.system.security.datagrid.DataGridHelper;
import com.mibenex.system.security.datagrid.GridConfigFactory;
import com.mibenex.system.security.enums.FieldSourceType;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.iservices.IDataGridService;
import com.mibenex.system.security.impl.iservices.IGridConfigService;
import com.mibenex.system.security.impl.model.DataBaseSource;
import com.mibenex.system.security.impl.model.GridConfig;
import com.mibenex.system.security.impl.services.DataGridService;
import com.mibenex.system.security.impl.services.GridConfigService;
import com.mibenex.system.security.utils.JDBCUtils;
import com.mibenex.system.security.utils.LogMonitorUtil;
import com.mibenex.system.security.utils.LogUtil;
import com.mibenex.system.security.web.WebHelper;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.CaseInsensitiveMap;

public class DataMate {


    /**
     * Resolved through AppUtil.getBean for each new instance. Field initializers run before any
     * constructor body, so initailTableFields can already use these services when a constructor
     * calls it.
     */
    private IGridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);
    private IDataGridService dataGridService = AppUtil.getBean(DataGridService.class);
    private IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);

    /**
     * 数据库源编号
     */
    private String dbSourceCode;

    public String getDbSourceCode() {
        return dbSourceCode;
    }

    /**
     * A non-empty code sends every operation through JDBCUtils.getJdbcTemplateByCode instead of
     * MapperDbHelper. Null or empty keeps the default connection.
     */
    public void setDbSourceCode(String dbSourceCode) {
        this.dbSourceCode = dbSourceCode;
    }

    /**
     * When true, initailTableFields(auto) returns at once and leaves listGridConfig untouched. No
     * unique columns and no auto-filled request fields then come from config.
     */
    private boolean isSqlComplexQuery = false;//是否复杂SQL查询形式

    /**
     * Null until initailTableFields assigns it. Read by the list constructor's name matching,
     * _autoSetToColumns, the unique-message titles, _getDataMateRowModel, containsField and
     * getIgnoreCaseFieldMap.
     */
    private List<GridConfig> listGridConfig;//实体字段数据

    /**
     * 设置是否自定义查询管理
     * @param isSqlComplexQuery
     */
    public void setIsSqlComplexQuery(boolean isSqlComplexQuery){
        // Changes only this object's flag, not the row's, and does not reload fields. The
        // constructor taking the flag sets both before loading.
        this.isSqlComplexQuery = isSqlComplexQuery;
    }

    public boolean getIsSqlComplexQuery(){
        return isSqlComplexQuery;
    }

    /**
     * The single mutable row that every operation builds its SQL from. getRow hands out this same
     * instance, so changes made through it affect later calls.
     */
    private ActionRow row ;

    public ActionRow getRow() {
        return row;
    }

    public List<GridConfig> getListGridConfig() {
        return listGridConfig;
    }

    public void setListGridConfig(List<GridConfig> listGridConfig) {
        this.listGridConfig = listGridConfig;
    }

    /**
     * Empty until checkUniqueColumnsIsExist finds a duplicate and stores its message. Nothing in
     * this class clears it afterwards.
     */
    private String message ="";
    public String getMessage(){return message;}
    public void setMessage(String  value){
     message = value;
    }

    /**
     * Starts a new row carrying only the main table, then reloads fields with
     * FieldSourceType.auto, which puts the unique columns on the new row. Columns, key, where, the
     * row's view table and the complex-query flag are not copied to it.
     */
    public void reSet(){
        row = new ActionRow();
        row.setMainTable(getMainTable());
        initailTableFields();
    }
    /**
     * The table written to, and the table whose physical columns are read when config is not used.
     */
    private String mainTable;
    private String getMainTable(){return mainTable;}
    private void setMainTable(String  value){
        mainTable = value;
    }

    /**
     * The table name used to look up grid config; the constructors default it to mainTable when no
     * view is given.
     */
    private String viewTable;
    private String getViewTable(){return viewTable;}
    private void setViewTable(String  value){
        viewTable = value;
    }

    /**
     * Delegates with an empty data source code, which the next constructor ignores, so the default
     * connection is used.
     */
    public DataMate(List<NameValueItem> listNameValueItem, String mainTable, FieldSourceType fieldSourceType){
        this(listNameValueItem,mainTable,"",fieldSourceType);
    }

    /**
     * Field config is loaded first because the name matching below needs listGridConfig. Only
     * posted names that match a config field or dbField, ignoring case, are kept.
     */
    public DataMate(List<NameValueItem> listNameValueItem, String mainTable,String dbSourceCode, FieldSourceType fieldSourceType){
        row = new ActionRow();
        row.setMainTable(mainTable);
        setMainTable(mainTable);
        setViewTable(mainTable);
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            setDbSourceCode(dbSourceCode);
        }
        initailTableFields(fieldSourceType);//赋值fields与验证条件是否存在,主要用于唯一验证

        // Keys are case-insensitive, so a later item whose name differs only in case replaces the
        // earlier one.
        Map<String, FieldItem> columns = new CaseInsensitiveMap();
        //验证类型
        for(NameValueItem item:listNameValueItem){
            // Only the part after the last dot is used, e.g. "t.userName" becomes "userName". A
            // name without a dot is used whole.
            int lastIndex = item.getName().lastIndexOf(".");
            String filedName = "";
            String dbFieldName = "";
            if (lastIndex==-1){
                filedName = item.getName();
            }else {
                filedName = item.getName().substring(lastIndex+1);
            }

            boolean isExist = false;
            for(GridConfig c:listGridConfig){
                // The first config whose field or dbField equals the name, ignoring case, wins.
                if(c.getfield().equalsIgnoreCase(filedName) || (c.getDbField() != null && c.getDbField().equalsIgnoreCase(filedName))){
                    // Example: posted "user_name" matches a config with field "userName" and
                    // dbField "user_name". It is stored under key and field "user_name", the
                    // posted name, with db field "user_name". With an empty dbField, the posted
                    // name is also the db field.
                    dbFieldName = StringUtil.isNotEmpty(c.getDbField()) ? c.getDbField():filedName;
                    isExist = true;
                    break;
                }
            }
            // Names with no matching config are dropped without notice.
            if (isExist) {
                columns.put(filedName, new FieldItem(filedName, dbFieldName,item.getValue()));
            }
        }
       // Replaces whatever column map the new ActionRow started with.
       row.Columns=columns;
    }

    /**
     * Uses the default connection and auto field loading.
     */
    public DataMate(String mainTable){

        row = new ActionRow();
        row.setMainTable(mainTable);
        setMainTable(mainTable);
        setViewTable(mainTable);
        initailTableFields();
    }

    /**
     * The flag is set on both the row and this object before initailTableFields runs. With true,
     * the auto load returns early and listGridConfig stays null.
     */
    public DataMate(String mainTable,boolean isSqlComplexQuery,String dbSourceCode){
        row = new ActionRow();
        row.setIsSqlComplexQuery(isSqlComplexQuery);
        row.setMainTable(mainTable);
        setDbSourceCode(dbSourceCode);
        setIsSqlComplexQuery(isSqlComplexQuery);
        setMainTable(mainTable);
        setViewTable(mainTable);
        initailTableFields();
    }

    /**
     * The row gets both tables. Grid config is looked up by viewTable, while physical columns,
     * when needed, come from mainTable.
     */
    public DataMate(String mainTable,String viewTable){

        row = new ActionRow();
        row.setMainTable(mainTable);
        row.setViewTable(viewTable);
        setMainTable(mainTable);
        setViewTable(viewTable);

        initailTableFields();
    }

    /**
     * An empty viewTable falls back to mainTable for the config lookup, but the row's own view
     * table is left unset. setMainTable must run before initailTableFields, which reads it.
     */
    public DataMate(String mainTable,String viewTable,String dbSourceCode){

        row = new ActionRow();
        row.setMainTable(mainTable);
        if(StringUtil.isNotEmpty(viewTable)) {
            row.setViewTable(viewTable);
            setViewTable(viewTable);
        }else{
            setViewTable(mainTable);
        }
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            setDbSourceCode(dbSourceCode);
        }
        setMainTable(mainTable);
        initailTableFields();
    }

    //auto,是自动化表字段是物理表还是配置表字段，gridconfig是设计器注册的字段，dbtable 是按照查询条件的字段进行创建，字段没有业务需求，仅仅是物理表操作
    public void initailTableFields(){
        // The default used by every constructor except the one taking a FieldSourceType, and by
        // reSet.
        initailTableFields(FieldSourceType.auto);
    }


    /**
     * Fills listGridConfig from one of three sources, then derives the row's unique columns from
     * it. Any other source type leaves listGridConfig as it was.
     */
    public void initailTableFields(FieldSourceType fieldSourceType){
        List<DBColumn> listField = null;
        if(fieldSourceType==FieldSourceType.auto) {
            // This also skips the unique-column step below, so the row keeps whatever unique
            // columns it already had.
            if(getIsSqlComplexQuery()) return;

            // Existence is checked on the view table, but physical columns are read from the main
            // table.
            boolean exist = gridConfigService.isExistTable(getViewTable());
            if(!exist) {
                if(StringUtil.isNotEmpty(getDbSourceCode())) {
                    listField = dataGridService.getDBColumn(getMainTable(),getDbSourceCode());
                }else
                {
                    listField = dataGridService.getDBColumn(getMainTable());
                }
                 // Each physical column becomes a GridConfig built from its DBColumn.
                 listGridConfig=new ArrayList<GridConfig>();
                for (DBColumn item : listField) {
                    listGridConfig.add(new GridConfig(item));
                }
            }
            else
            {
                /***************采用gridConfigFactory获取网格配置，优先查缓存集合*************************/
                listGridConfig = GridConfigFactory.getGridConfigList(getViewTable());
            }

        } else if(fieldSourceType.equals(FieldSourceType.gridconfig)) {
            // Skips the isExistTable check done in the auto branch.
            listGridConfig = GridConfigFactory.getGridConfigList(getViewTable());
        }
        else if(fieldSourceType.equals(FieldSourceType.dbtable)) {
            if(StringUtil.isNotEmpty(getDbSourceCode())) {
                listField = dataGridService.getDBColumn(getMainTable(),getDbSourceCode());
            }else
            {
                listField = dataGridService.getDBColumn(getMainTable());
            }
            listGridConfig=new ArrayList<GridConfig>();
            for (DBColumn item : listField) {
                listGridConfig.add(new GridConfig(item));
            }
        }
        // Unique columns keep the config field and dbField. An empty list leaves the row's unique
        // columns unchanged rather than clearing them.
        if(listGridConfig!=null) {
            List<FieldItem> uniqueList = new ArrayList<>();
            for (GridConfig item : listGridConfig) {
                if(item.getIsUnique()){
                    uniqueList.add(new FieldItem(item.getfield(),item.getDbField()));
                }
            }
            if(BeanUtil.isNotEmpty(uniqueList)){
                row.setUniqueColumns(uniqueList);
            }
        }
    }




//region 重载 set 赋值

    public void set(String field,Object value){
        // The field name also serves as the db field. An existing entry under the same key is
        // replaced.
        row.Columns.put(field,new FieldItem(field,field,value));
    }

    public void set(String field,String dbField,Object value){
        // Overwrites any entry under the same key, including one added from the request or the
        // constructor.
        row.Columns.put(field,new FieldItem(field,dbField,value));
    }

//endregion

//region get

    public <T> T get(String key) {

        // Returns null when the row has no column map or the key is absent. The cast is unchecked,
        // so a wrong T fails with ClassCastException where the caller assigns the result.
        if(row.Columns!=null && row.Columns.keySet().contains(key)){
            return (T)row.Columns.get(key).getValue();
        } else {
            return null;
        }
    }
    public <T> T get(String key,Object defaultvalue){

        // Falls back to defaultvalue both when the key is absent and when its value is null.
        // Unlike get(key), this assumes row.Columns is non-null.
        if(row.Columns.keySet().contains(key)){
            if(row.Columns.get(key).getValue()==null){
                return (T)defaultvalue;
            }
            else
            {
                return (T) row.Columns.get(key).getValue();
            }
        } else {
            return (T)defaultvalue;
        }
    }
//endregion

//region 执行新增数据-Insert

    /**
     * 执行新增数据-Insert
     */
    public int insert() throws Exception {
        // Auto-fill from the request is on by default.
        return _insert(true);
    }

    /**
     * 插入数据
     * @param isAuto
     * @return 1 成功，0失败，-1唯一验证未通过
     */
    public int insert(boolean isAuto) throws Exception {
        // Returns -1 on a duplicate unique key, otherwise whatever count the executor reports.
        return _insert(isAuto);
    }
//endregion


//region 执行删除数据Delete




    public int delete(boolean isAuto,String whereStr) throws Exception {
      // Throws when the row's data source is disabled. With isAuto, the key comes from the
      // request; see _setAutoKeyId.
      row.setWhere(whereStr);
      return _delete(isAuto);
    }

//endregion

//region 执行更新数据update



    /**
     * 执行更新数据-Update
     */
    public int update(){
     return update(true,"");
    }

    public int update(boolean isAuto){
        return update(isAuto,"");
    }


    /**
     * Never throws for a data source failure; it returns -1 instead, see _update.
     */
    public int update(boolean isAuto,String whereStr) {
        row.setWhere(whereStr);
        return _update(isAuto);
    }
//endregion


    public List<Map<String,Object>> select(boolean isAuto,String whereStr) {
        // Returns null if the data source query fails. In auto mode the key is not read from
        // idField, unlike getModel.
        row.setWhere(whereStr);
        return _select(isAuto);
    }

    public <T> List<T> select(boolean isAuto,String whereStr,Class<T> entityClass) {
        row.setWhere(whereStr);
        return _select(isAuto,entityClass);
    }

    /**
     * Data source errors propagate as exceptions. On the default connection, the first matching
     * entity or null is returned.
     */
    public <T> T getModel(boolean isAuto,Class<T> classType,String whereStr) throws Exception {
        row.setWhere(whereStr);
        return _getModel(isAuto,classType,"");
    }

    /**
     * Returns this object's own row filled with the loaded values, or null when nothing is found
     * or the query fails.
     */
    public ActionRow getDataMateRowModel(boolean isAuto,String whereStr){
        row.setWhere(whereStr);
        return _getDataMateRowModel(isAuto,"");
    }


    //region 内部方法


    private int _insert(boolean isAuto) throws Exception {
        // Order matters: request values and a generated key go in before the unique check, so the
        // check tests the values about to be written.
        int excuteResutlN = 0;
        //自动注入值
        if(isAuto) {
            _autoSetToColumns(SqlActionEnum.Insert);
        }
        //唯一验证
        boolean isExist = checkUniqueColumnsIsExist();
        if(isExist){
           return -1;
        }
        // SQL text and parameter map are built from the same row, so parameter names are the
        // FieldItem field names.
        String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Insert);
        Map<String, Object> paramValue = getColumnsParamValue();
        if(StringUtil.isNotEmpty(dbSourceCode))
        {
            //首先判断该数据库是启用？
            DataBaseSource dataBaseSource = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            // A disabled source is logged and then raised as an exception, and nothing is written.
            if(dataBaseSource.getIsEnabled())
            {
                //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
                JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
                excuteResutlN = sqlHelper.executeMyBatisSql(sqlMap, paramValue);

            }else
            {
                LogUtil.writeLog("DB数据源已停用:"+ dbSourceCode,this.getClass());
                throw  new Exception("DB数据源已停用:"+ dbSourceCode);
            }
        }else {
            excuteResutlN = MapperDbHelper.execute(sqlMap, paramValue);
        }
        return excuteResutlN;

    }

    /**
     * 唯一键是否等同
     */
    private boolean checkUniqueColumnsIsExist(){

        // A unique column without an entry in row.Columns is checked as null, which matches no
        // row; the check runs on the data source the row is written to. On a match the message
        // lists "[title：value]" per column, with an empty title when no config field equals the
        // name exactly. The method then returns true.
        if(row.getUniqueColumns()!=null && row.getUniqueColumns().size()>0){
            //-1 数据重复
            boolean exist = false;
            // The Exist SQL comes from the row, while the parameters hold only the unique fields,
            // keyed by field name.
            String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Exist);
            Map<String, Object> paramValue = new HashMap<String,Object>();
            for (FieldItem item :row.getUniqueColumns()){
                String field = item.getField();
                paramValue.put(field,row.Columns.get(field)==null?null:row.Columns.get(field).getValue());
            }
            exist = StringUtil.isNotEmpty(dbSourceCode) ? MapperDbHelper.executeExist(JDBCUtils.getJdbcTemplateByCode(dbSourceCode),sqlMap,paramValue)
                    : MapperDbHelper.executeExist(sqlMap,paramValue);
            if(exist) {
                StringBuilder filedMsg = new StringBuilder();
                for (FieldItem item :row.getUniqueColumns()){
                    String title = "";
                    String field = item.getField();
                    for(GridConfig gridConfig:listGridConfig){
                        if(gridConfig.getfield().equals(field)){
                            title = gridConfig.getTitle();
                            break;
                        }
                    }
                    // Example: title "Code" with value "A01" appends "[Code：A01]". Two unique
                    // columns give two brackets in a row.
                    filedMsg.append(StringUtil.format("[{0}：{1}]",title,row.Columns.get(field).getValue()));
                }
                // The bracket list is followed by an HTML line break and the fixed text, and the
                // result is stored in message.
                String msg = StringUtil.format("{0}</br>数据库中已存在！",filedMsg.toString());
                setMessage(msg);
                return true;
            }
        }
        return false;
    }


    private int _delete(boolean isAuto) throws Exception {
        if(isAuto) {
            // Puts the request's key into row.Columns, which the key lookup below relies on.
            _setAutoKeyId();
        }
        int excuteResutlN = 0;
        String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Delete);
        Map<String, Object> paramValue = getColumnsParamValue();
        String listStringID = "";
        if(row.getPrimarykey()!=null){
            // Reads the key column's value as text. With isAuto false, the key field must already
            // be in row.Columns with a non-null value.
            String keyValues = row.Columns.get(row.getPrimarykey().getField()).getValue().toString();
            // This single-quoted form is used only in the log line below.
            listStringID = CollectionUtil.stringsToSinglequoteString(keyValues);
            // Example: "a,b" binds listStringID_0="a" and listStringID_1="b", and ${listStringID}
            // becomes "#{listStringID_0},#{listStringID_1}". Parts are not trimmed, so "a, b"
            // binds " b".
            String[] keyArray = keyValues.split(",");
            StringBuilder keyPlaceholders = new StringBuilder();
            for (int i = 0; i < keyArray.length; i++) {
                String paramName = "listStringID_" + i;
                paramValue.put(paramName, keyArray[i]);
                if (i > 0) {
                    keyPlaceholders.append(",");
                }
                keyPlaceholders.append("#{").append(paramName).append("}");
            }
            // Only the literal ${listStringID} placeholder is replaced; SQL without it keeps its
            // text.
            sqlMap = sqlMap.replace("${listStringID}",keyPlaceholders.toString());
        }

        if(StringUtil.isNotEmpty(dbSourceCode))
        {
            //首先判断该数据库是启用？
            DataBaseSource dataBaseSource = dataBaseSourceService.getModelBydbCode(dbSourceCode);
            // Checked after the SQL is built but before anything runs, so a disabled source throws
            // with nothing deleted.
            if(!dataBaseSource.getIsEnabled())
            {
                LogUtil.writeLog("DB数据源已停用:"+ dbSourceCode,this.getClass());
                throw  new Exception("DB数据源已停用:"+ dbSourceCode);
            }
            //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            excuteResutlN = sqlHelper.executeMyBatisSql(sqlMap, paramValue);
        }else
        {
            excuteResutlN = MapperDbHelper.execute(sqlMap, paramValue);
        }
        // Only deletes that removed rows are logged. Deletes whose SQL touches
        // mibenex_sys_LogMonitor are skipped so that removing monitor rows does not write a new
        // monitor row.
        if(excuteResutlN>0 && sqlMap.indexOf("mibenex_sys_LogMonitor")==-1){
            String deleLogString = StringUtil.format("DataMate删除数据，mainTable：{0},listStringID:{1},other:{2}",row.getMainTable(),listStringID,row.getWhere());
            LogMonitorUtil.wirteMonitorLog("DataMate删除",deleLogString);
        }
        return excuteResutlN;
    }


    /**
     * Data source errors are logged and turned into -1. On the default connection path, exceptions
     * pass through.
     */
    private int _update(boolean isAuto) {
        int excuteResutlN = 0;
        String sqlMap = "";

        if(isAuto) {
            // The config-driven fill runs first, so _setAutoKeyId can then fill or override the
            // key it set.
            _autoSetToColumns(SqlActionEnum.Update);
        }
        if(isAuto)
        {_setAutoKeyId();}
        sqlMap = row.getAutoMapSqlString(SqlActionEnum.Update);
        Map<String, Object> paramValue = getColumnsParamValue();
        if(StringUtil.isNotEmpty(dbSourceCode))
        {
            try {
                //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
                JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
                excuteResutlN = sqlHelper.executeMyBatisSql(sqlMap, paramValue);
            }
            catch (Exception e){
                LogUtil.writeLog("DB数据源访问异常错误:"+ dbSourceCode+"|"+e.toString(),this.getClass());
                return -1;
            }

        }else
        {
            excuteResutlN = MapperDbHelper.execute(sqlMap, paramValue);
        }
        return excuteResutlN;
    }

    /**
     * Auto mode fills columns from the request but does not set the key from idField.
     */
    private List<Map<String,Object>> _select(boolean isAuto) {
        if(isAuto) {
            _autoSetToColumns(SqlActionEnum.Select);
        }
        String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Select);

        Map<String, Object> paramValue = getColumnsParamValue();

        if(StringUtil.isNotEmpty(dbSourceCode))
        {
            //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            List<Map<String, Object>> listMap;
            try {
                listMap = sqlHelper.queryListForMyBatis(sqlMap, paramValue);
            } catch (Exception e) {
                // Any query failure yields null, so callers must tell null apart from an empty
                // list.
                LogUtil.writeDebugLog(e.toString());
                e.printStackTrace();
                return null;
            }

            return listMap ;
        }else
        {
            return  MapperDbHelper.getListMapBySql(sqlMap,paramValue,false);
        }
    }

    private <T> List<T> _select(boolean isAuto, Class<T> entityClass) {
        if(isAuto) {
            _autoSetToColumns(SqlActionEnum.Select);
        }
        String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Select);
        Map<String, Object> paramValue = getColumnsParamValue();
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            List<Map<String, Object>> listMap;
            try {
                  listMap = sqlHelper.queryListForMyBatis(sqlMap, paramValue);
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(), this.getClass());
                e.printStackTrace();
                return null;
            }
            // Map rows are converted to entityClass after the query; the default path maps to
            // entities directly.
            return CollectionUtil.listMapToListEntity(listMap,entityClass);
        }else
        {
            return  MapperDbHelper.getListEntityBySql(sqlMap,paramValue,entityClass);
        }
    }

    /**
     * Works on the shared row: loaded values are merged into row.Columns and that same row is
     * returned.
     */
    private ActionRow _getDataMateRowModel(boolean isAuto,String whereStr ) {
        String sqlMap = "";
        if(isAuto) {
            _autoSetToColumns(SqlActionEnum.Select);
        }
        if(isAuto){
            _setAutoKeyId();
        }
        sqlMap = row.getAutoMapSqlString(SqlActionEnum.Select);
        Map<String, Object> paramValue = getColumnsParamValue();
        Map<String, Object> dt = null;
        if(StringUtil.isNotEmpty(dbSourceCode))
        {
            //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            // Exceptions are logged and leave dt null, which makes the method return null.
            try {
                dt = sqlHelper.queryOneForMyBatis(sqlMap, paramValue);
            } catch (Exception e) {
                LogUtil.writeLog(e.toString(), this.getClass());
                e.printStackTrace();
            }
        }else
        {
            dt = MapperDbHelper.getMapResultBySql(sqlMap,paramValue);
        }
        if(dt!=null && dt.size()>0){
            String dbType= AppConfig.getDbType();
            // The view table is used for config when it is set and differs from the main table;
            // otherwise the main table is used.
            String theTableName = StringUtil.isNullOrWhiteSpace(getViewTable())||getMainTable().equals(getViewTable())?getMainTable():getViewTable();//不带壳表名称
            // A loaded listGridConfig takes precedence; the factory is asked only when it is null
            // or empty.
            List<GridConfig> listConfig = CollectionUtil.isNotNullOrWhiteSpace(listGridConfig)?listGridConfig: GridConfigFactory.getGridConfigList(theTableName);
            Map<String, FieldItem> fieldMap = new HashMap<String,FieldItem>();//进行行赋值
            if(CollectionUtil.isNotNullOrWhiteSpace(listConfig)) {
                // With no config at all, fieldMap stays empty and the row is returned without new
                // values.
                fieldMap = DataGridHelper.convertToGridMapFieldItem(dt,listConfig);
            }
            // Loaded values overwrite same-key entries, including the key and any values from
            // set().
            for (String key:fieldMap.keySet()) {
                row.Columns.put(key,fieldMap.get(key));
            }
            return row;
        }
        return null;
    }


    /**
     * Public despite the underscore. The data-source branch returns what queryForEntityMyBatis
     * gives and lets its exceptions propagate.
     */
    public <T> T _getModel(boolean isAuto,Class<T> classType,String whereStr) throws Exception {
        if(isAuto) {
            _autoSetToColumns(SqlActionEnum.Select);
        }
        if(isAuto)
        {_setAutoKeyId();}
        String sqlMap = row.getAutoMapSqlString(SqlActionEnum.Select);
        Map<String, Object> paramValue = getColumnsParamValue();
        if(StringUtil.isNotEmpty(dbSourceCode)) {
            //首先获在JDBC管理器中根据Code查询到JdbcTemplateSImpl
            JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
            return sqlHelper.queryForEntityMyBatis(sqlMap,classType, paramValue);
        }else
        {
            List<T> list = MapperDbHelper.getListEntityBySql(sqlMap,paramValue,classType);
            // Only the first entity is returned; the rest of the list is dropped.
            return list.isEmpty() ? null : list.get(0);
        }
    }

    /**
     * 设置主键字段
     */
    private void _setAutoKeyId() {
        // Key values come first from WebHelper.getKeyId, otherwise from the idFieldValues
        // parameter. They may be comma separated, which _delete splits.
        String idFieldValues= WebHelper.getKeyId();
        if(StringUtil.isNullOrWhiteSpace(idFieldValues)){
            idFieldValues= WebHelper.query("idFieldValues","");
        }
        String idField = WebHelper.query("idField");
        String idDbField = WebHelper.query("idDbField");
        // Without idDbField, the request's idField is also used as the db field.
        if(StringUtil.isEmpty(idDbField)) idDbField = idField;
        if(StringUtil.isNotEmpty(idField))
        {
            // The column key is matched ignoring case. Its FieldItem field and dbField replace the
            // request names, and its value fills in when the request gave none.
            for (String key:row.Columns.keySet())
            {
                if(idField.toLowerCase().equals(key.toLowerCase()))
                {
                    idField=row.Columns.get(key).getField();
                    idDbField=row.Columns.get(key).getDbField();
                    if(StringUtil.isEmpty(idFieldValues)) {
                        // Fails if the matched column holds null and the request gave no key
                        // value.
                        idFieldValues = row.Columns.get(key).getValue().toString();
                    }
                    row.setPrimarykey(new FieldItem(idField,idDbField,idFieldValues));
                    break;
                }
            }
            // Builds a key from the request names only when none exists. A key set earlier by
            // _autoSetToColumns is then kept unchanged, value included.
            if(row.getPrimarykey()==null){
                row.setPrimarykey(new FieldItem(idField,idDbField,idFieldValues));
            }
        }
        else if(StringUtil.isEmpty(idField) && row.getPrimarykey()!=null && StringUtil.isNotEmpty(idFieldValues)){
            // With no idField, only the value of an existing key is replaced.
            row.getPrimarykey().setValue(idFieldValues);//写入 获取结果
        }

        //将主键值放入行列
        if(row.getPrimarykey()!=null) {
            String primarykeyField = row.getPrimarykey().getField();
            // The key FieldItem itself is stored, so the column and the key share one object.
            // Example: key field "id" with value "1,2" becomes column "id" holding "1,2".
            row.Columns.put(primarykeyField, row.getPrimarykey());
        }
    }

    /**
     * 自动读取字段的列表,思路只能这么做,需要对表单字段进行设置检索行项目属性,唯一和主键赋值
     */
    private void _autoSetToColumns(SqlActionEnum type) {
        // Does nothing without config, e.g. when complex SQL query mode skipped loading.
        if (listGridConfig != null && listGridConfig.size() > 0) {//从控件中检索字段
            for (GridConfig t : listGridConfig) {//验证资源字段列表
                if (t.getIsPK()) {//主键Key
                    // Every key column in config is visited and each one overwrites the row key,
                    // so with several key columns the last one wins.
                    String title = StringUtil.isEmpty(t.getTitle()) ? t.getfield() : t.getTitle();
                    String primaryField = t.getfield();
                    String primaryDbField = StringUtil.isNotEmpty(t.getDbField())?t.getDbField():primaryField;
                    //主键类型采取包含和取值方式
                    Object primaryValue = getPostInColumnValue("string", primaryField);
                    // The key value is the raw request string whatever the column type, and the
                    // title falls back to the field name.
                    row.setPrimarykey(new FieldItem(primaryField,primaryDbField,primaryValue,title));
                }

                if (t.getIsPhysicsField()) {//描述物理字段
                    //请求中存在该参数时取值
                    if(RequestUtil.isExistParmKey(t.getfield())) {
                        // A column already present under any case, e.g. from set() or the
                        // constructor, is kept and the request value is ignored.
                        boolean isExist=false;
                        for(String keystr :row.Columns.keySet()){
                            if(keystr.toUpperCase().equals(t.getfield().toUpperCase())){
                                isExist=true;   //存在  防止重复
                                break;
                            }
                        }
                        if(!isExist){
                            // The value is converted by the config's data type; see
                            // getPostInColumnValue.
                            Object fieldValue = getPostInColumnValue(t.getDataType(), t.getfield());
                            String dbField = StringUtil.isNotEmpty(t.getDbField())?t.getDbField():t.getfield();
                            row.Columns.put(t.getfield(), new FieldItem(t.getfield(),dbField, fieldValue));
                        }
                    }
                    // On insert, a physical key column gets a new GUID when it is missing, empty
                    // or equal to Guid.getEmpty(). A present key column must hold a non-null value
                    // here. A key column not marked physical never gets a GUID.
                    if (type == SqlActionEnum.Insert){
                        if(t.getIsPK() && (!row.Columns.keySet().contains(t.getfield()) || (row.Columns.get(t.getfield()).getValue().toString().equals("")) || (row.Columns.get(t.getfield()).getValue().toString().equals(Guid.getEmpty())))){
                            Object fieldValue = Guid.getGuid();
                            String dbField = StringUtil.isNotEmpty(t.getDbField())?t.getDbField():t.getfield();
                            row.Columns.put(t.getfield(), new FieldItem(t.getfield(),dbField, fieldValue));
                        }
                    }
                }
            }

        }

    }


    public Object getPostInColumnValue(String dataType, String fieldName) {
        // Type names are matched ignoring case, and unknown types, including "string", return the
        // raw query string. Example: "DateTime" parses with RequestUtil.getDateTime, "DATE" with
        // getDate.
        if (dataType.toLowerCase().equals("integer") || dataType.toLowerCase().equals("smallint") || dataType.toLowerCase().equals("int")){
            return WebHelper.queryInt(fieldName);
        }
        else if (dataType.toLowerCase().equals("decimal")){ return queryDecimal(fieldName); }
        else if (dataType.toLowerCase().equals("float")){ return queryDecimal(fieldName); }
        else if (dataType.toLowerCase().equals("double")){ return queryDecimal(fieldName); }
        else if (dataType.toLowerCase().equals("datetime") || dataType.toLowerCase().equals("date")){
            // A date that cannot be parsed returns null after the stack trace is printed.
            try { return dataType.toLowerCase().equals("datetime")? RequestUtil.getDateTime(RequestContext.getHttpServletRequest(), fieldName): RequestUtil.getDate(RequestContext.getHttpServletRequest(), fieldName); }
            catch (ParseException e) { e.printStackTrace(); return null;}
        }
        else if (dataType.toLowerCase().equals("bit")) { return RequestUtil.getBooleanInt(fieldName,0); }
        else if (dataType.toLowerCase().equals("bool")) { return RequestUtil.getBoolean(fieldName,false); }
        else { return WebHelper.query(fieldName); }
    }

    /**
     * The posted number with its fraction; 0 when absent or not a number.
     */
    private static BigDecimal queryDecimal(String fieldName) {
        // Surrounding spaces are trimmed and the scale is kept, e.g. " 3.10 " gives 3.10.
        try { return new BigDecimal(WebHelper.query(fieldName).trim()); }
        catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    public Map<String, Object> getResultData() {
        // This is the same map the SQL parameters are built from, keyed by FieldItem field rather
        // than by column key.
        return getColumnsParamValue();
    }



    /**
     * Works on any row, e.g. the one returned by getDataMateRowModel.
     */
    public Map<String, Object> getResultData(ActionRow myRow){
        Map<String, Object> paramValue = new HashMap<String,Object>();
        for (String key:myRow.Columns.keySet()) {
            FieldItem item = myRow.Columns.get(key);
            paramValue.put(item.getField(),item.getValue());
        }
        return paramValue;
    }

    /**
     * Keys are the FieldItem field names, which the generated SQL uses as parameter names. Two
     * entries with the same field leave one value, chosen by map iteration order, and null values
     * are kept.
     */
    private Map<String,Object> getColumnsParamValue(){
        Map<String, Object> paramValue = new HashMap<String,Object>();
        for (String key:row.Columns.keySet()) {
            FieldItem item = row.Columns.get(key);
            paramValue.put(item.getField(),item.getValue());
        }
        return paramValue;
    }

    /**
     * 判断是否存在字段，忽略大小写
     * @param fieldName 字段名称
     * @return 存在字段，true，否则false
     */
    public boolean containsField(String fieldName){
        if(CollectionUtil.isNullOrWhiteSpace(listGridConfig)){
            return false;
        }else {
            for (GridConfig gridConfig:listGridConfig) {
                // Compares upper-cased names, so "UserName" matches config "USERNAME"; dbField is
                // not consulted.
                if(gridConfig.getfield().toUpperCase().equals(fieldName.toUpperCase())){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 获取忽略大小写的字段Map
     * @return CaseInsensitiveMap结构，key是字段名称，忽略大小写，值是配置的物理字段
     */
    public Map<String, String> getIgnoreCaseFieldMap(){
        // Fields that differ only in case collapse into one entry, with the later config winning.
        // An empty dbField maps the field to itself.
        Map<String, String> map = new CaseInsensitiveMap();
        if(CollectionUtil.isNullOrWhiteSpace(listGridConfig)){
            return map;
        }else {
            for (GridConfig gridConfig:listGridConfig) {
                map.put(gridConfig.getfield(), StringUtil.isNotEmpty(gridConfig.getDbField())?gridConfig.getDbField():gridConfig.getfield());
            }
            return map;
        }
    }

//endregion




}
