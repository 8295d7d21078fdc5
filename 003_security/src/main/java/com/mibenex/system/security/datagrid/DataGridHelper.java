/*
 * Builds and serves the configuration and data behind a paged data grid. Grid configuration rows
 * are kept per config table name and read through GridConfigFactory. When a table has no rows yet,
 * they are generated from database columns, from a mapper SQL id, from a custom report's SQL or
 * from a raw SQL source, either locally or on a connection chosen by dbCode. getViewTableJsonData
 * then reads paging, sort, filter, tenant and authorization inputs from the current request. It
 * builds a WHERE clause and a FROM source, runs a paged query and renames the result keys from
 * database fields to configured field names. The result is an EasyUI-style JSON string.
 */
package com.mibenex.system.security.datagrid;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.FieldItem;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.entity.TextValue;
import com.mibenex.base.core.enums.CommonKeyEnum;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.ArrayUtil;
import com.mibenex.base.core.utils.BeanUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.NumbersUtil;
import com.mibenex.base.core.utils.SqlInjectionUtil;
import com.mibenex.base.core.utils.SqlUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestUtil;
import com.mibenex.orm.entity.WhereParmItem;
import com.mibenex.orm.enums.DbType;
import com.mibenex.orm.enums.PrendType;
import com.mibenex.orm.jdbcUtils.ColumnMetaData;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.enums.SpeciaLPrefix;
import com.mibenex.system.security.impl.iservices.IDataBaseSourceService;
import com.mibenex.system.security.impl.iservices.IDataGridService;
import com.mibenex.system.security.impl.model.DataBaseSource;
import com.mibenex.system.security.impl.model.GridConfig;
import com.mibenex.system.security.impl.model.Report;
import com.mibenex.system.security.impl.services.DataBaseSourceService;
import com.mibenex.system.security.impl.services.DataGridService;
import com.mibenex.system.security.impl.services.GridConfigService;
import com.mibenex.system.security.impl.services.ReportService;
import com.mibenex.system.security.utils.AuthorizeUtil;
import com.mibenex.system.security.utils.GeneralUtil;
import com.mibenex.system.security.utils.JDBCUtils;
import com.mibenex.system.security.utils.LogUtil;
import com.mibenex.system.security.utils.TenantUtil;
import com.mibenex.system.security.web.LoginContextHelper;
import com.mibenex.system.security.web.WebHelper;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.CaseInsensitiveMap;

/**
 * 表格操作助手类
 *
 */
public class DataGridHelper {

    /**
     * Reads the application's configured database type on each call; getSqlEntityStructureBySql
     * passes it to the schema reader.
     */
    static String getDbType() {
        return AppConfig.getDbType();
    }

	/**
	 * 获取grid表格对应的配置
	 *
	 * @param tableName 表名
	 */
	public static DataGridDefinition getDataGridDefinition(String tableName,String dataSource,DataGridSoruceType dataGridSoruceType,String configTableName,String dbCode) throws Exception {
		// Makes sure grid config rows exist before they are read: the plain path when dbCode is
		// empty, the JDBC path otherwise. The boolean result is not consulted, so an empty column
		// set still falls through to the null return below.
		boolean success = StringUtil.isEmpty(dbCode) ? DataGridHelper.createTableDataGridConfig(tableName,dataSource,dataGridSoruceType,configTableName)
				: DataGridHelper.createTableDataGridConfigByDBCode(tableName,dataSource,dataGridSoruceType,configTableName,dbCode);

		// An empty config table name means the configuration is stored under the table name
		// itself; the create methods apply the same default.
		if (StringUtil.isNullOrWhiteSpace(configTableName)){
		    configTableName = tableName;
        }

        List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(configTableName);

        // Clearing the cache entry means a later call reads fresh from storage instead of reusing
        // an empty list.
        if (listConfig == null || listConfig.size() == 0) {
            GridConfigFactory.clearCache(configTableName);
            return null;
        }

		DataGridDefinition definition = new DataGridDefinition();
        definition.setGridConfigList(listConfig);

		List<GridConfig> frozeColumnsConfig = new ArrayList<>();
		List<GridConfig> columnsConfig = new ArrayList<>();

		//动作按钮
		GridConfig pkItem = null;
		// Each item lands in exactly one list: frozen == 1 goes to the frozen columns and every
		// other value to the normal ones. Both lists keep the configured order.
		for (GridConfig item : listConfig) {
			if (item.getFrozen() == 1) {
				frozeColumnsConfig.add(item);
			} else if (item.getFrozen() != 1) {
				columnsConfig.add(item);
			}
		}

		if (pkItem != null) {
			columnsConfig.add(pkItem);
		}

		definition.setColumnInfo(groupColumnFormatter(frozeColumnsConfig, columnsConfig)); //分组表头字段相关
		return definition;
	}

	/**
	 * Splits both frozen and normal columns into group headers and plain columns. A config counts
	 * as a group header when its colspan or rowspan is above 1. For example, colspan 2 with
	 * rowspan 1 is a group header, while 1 and 1 is a plain column. Each output list keeps its
	 * input order.
	 */
	private static ColumnInfo groupColumnFormatter(List<GridConfig> frozeColumns, List<GridConfig> columns) {
		ColumnInfo columnInfo = new ColumnInfo();
		///分组字段集合
		List<GridConfig> listGroupColumns = new ArrayList<>();
		for (GridConfig item : columns) {
			// Values of 0 or below also count as plain columns, because the test is <= 1.
			if (item.getcolspan() <= 1 && item.getrowspan() <= 1) {
				continue;
			}
			listGroupColumns.add(item);
		}
		//普通字段集合
		List<GridConfig> listColumns = new ArrayList<>();
		for (GridConfig item : columns) {
			if (item.getcolspan() <= 1 && item.getrowspan() <= 1) {
				listColumns.add(item);
			}
		}

		///冻结分组表头
		List<GridConfig> listFrozeGroupColumns = new ArrayList<>();
		for (GridConfig item : frozeColumns) {
			if (item.getcolspan() <= 1 && item.getrowspan() <= 1) {
				continue;
			}
			listFrozeGroupColumns.add(item);
		}

		///冻结字段
		List<GridConfig> listFrozeColumns = new ArrayList<>();
		for (GridConfig item : frozeColumns) {
			if (item.getcolspan() <= 1 && item.getrowspan() <= 1) {
				listFrozeColumns.add(item);
			}
		}

		columnInfo.setColumns(listColumns);
		columnInfo.setGroupColumns(listGroupColumns);
		columnInfo.setFrozenColumns(listFrozeColumns);
		columnInfo.setFrozenGroupColumns(listFrozeGroupColumns);
		return columnInfo;
	}

	//获取表格对应的JSON数据
	public static String getViewTableJsonData(String tableName, String dataSoruce, DataGridSoruceType dataGridSoruceType, String dbCode) {
		// The current user must be available here, since both the account and the tenant id are
		// read from it without a null check.
		String currentAccount = WebHelper.getCurrentUser().getAccount();
		//租户ID
		String tenantId = WebHelper.getCurrentUser().getTenantId();

		String currentDataBaseType = AppConfig.getDbType().toLowerCase();
		// With no rows parameter the page size is 65535, which in effect returns everything on one
		// page.
		int pageIndex = RequestUtil.getInt("page", 1);
		int pageSize = RequestUtil.getInt("rows", 65535);
		String order = RequestUtil.getString("order", RequestUtil.getString("deforder", "desc"));
		String sort = RequestUtil.getString("sort", RequestUtil.getString("defsort"));

		// Sort names from the request are only used when they resolve to a configured field. For
		// example, with userName mapped to user_name, a sort of "USERNAME" becomes user_name and
		// an unknown name becomes an empty sort.
		Map<String, String> fieldMap = getIgnoreCaseFieldMap(tableName);
		String sortField = resolveGridField(fieldMap, sort);
		sort = sortField == null ? "" : sortField;
		// Any order value other than asc, including null, becomes desc.
		order = order != null && "asc".equalsIgnoreCase(order.trim()) ? "asc" : "desc";

		// The incoming condition goes through keyword filtering first. The literal text
		// "undefined" is then treated as no condition at all.
		String defaultWhere = SqlInjectionUtil.filterKeywordInject(RequestUtil.getString("defaultWhere"));
		if (defaultWhere.equalsIgnoreCase("undefined")) {
			defaultWhere = "";
		}
		if (StringUtil.isNotEmpty(defaultWhere)) {
			//还原引号，关键字只在引号内的值中还原；条件加括号后再与其他条件组合
			String[] parts = defaultWhere.split("\uFF07", -1);
			for (int i = 1; i < parts.length; i += 2) {
				parts[i] = SqlInjectionUtil.restoreSqlKeywords(parts[i]);
			}
			defaultWhere = "(" + String.join("'", parts) + ")";
		}

		//如果是多租户,就加上TenantId控制
		if ( ( dataGridSoruceType == null)
				&& TenantUtil.getIsMultiTenant()) {
			// The tenant condition is added only for ordinary sources. Shared tables, names
			// starting with the custom prefix and data sources starting with the custom prefix or
			// vw_ are skipped, as are all explicit SQL sources.
			if ( !TenantUtil.isTenantShared(tableName) && !GeneralUtil.isStartWithCust(tableName)){
				if (!GeneralUtil.isStartWithCust(dataSoruce)
						&& !StringUtil.startsWithIgnoreCase(dataSoruce,"vw_")){
					//租户条件总是追加到传进来的where条件后
					if (StringUtil.isNullOrEmpty(defaultWhere)) {
						defaultWhere = StringUtil.format(" (TenantId='{0}')", tenantId);
					} else {
						defaultWhere = StringUtil.format(" {0} and TenantId='{1}'", defaultWhere, tenantId);
					}
				}
			}
		}

		// Both holders are filled by the paged query call and then read for the JSON totals.
		MyInteger recordCount = new MyInteger();
		MyInteger pageCount = new MyInteger();

		// When sort resolved to nothing, this yields just the direction, e.g. "  desc "; how that
		// is handled is up to the paging helper.
		String orderBy = StringUtil.format(" {0} {1} ", sort, order);

		StringBuilder whereStr = new StringBuilder();
		// Search conditions built from the grid config come first. The request or tenant condition
		// and then the authorization condition are appended, each joined with and.
		whereStr.append(getViewTableWhere(tableName));
		if (!defaultWhere.equals("")) {
			if (!whereStr.toString().equals("")) {
				whereStr.append(" and ");
			}
			whereStr.append(defaultWhere);
		}

		// Authorization filtering applies only to accounts outside the comma-separated
		// mibenex.adminAccount list, compared in lower case. It also needs both request parameters
		// to be present.
		String filterAuthorizeType = RequestUtil.getString("filterAuthorizeType", "");
		String filterAuthorizeField = RequestUtil.getString("filterAuthorizeField", "");
		List<String> listSource = new ArrayList<>();
		//管理员账号
		boolean isAdmin = ArrayUtil.convertList(AppConfig.getApp("mibenex.adminAccount").toLowerCase()
				.split(",")).contains(currentAccount.toLowerCase());
		//非管理员走过滤，管理员查看全部
		if(!isAdmin){
			if(StringUtil.isNotEmpty(filterAuthorizeType) && StringUtil.isNotEmpty(filterAuthorizeField))
			{
				String authorizeField = resolveGridField(fieldMap, filterAuthorizeField);
				if (authorizeField == null) {
					throw new RuntimeException("无效的过滤字段：" + filterAuthorizeField);
				}
				filterAuthorizeField = authorizeField;
				// The type parameter must be numeric; otherwise Integer.valueOf throws
				// NumberFormatException.
				AuthorizeType authorizeType = AuthorizeType.forValue(Integer.valueOf(filterAuthorizeType));
				listSource =  AuthorizeUtil.getListAuthorizeSourceEntityKey(WebHelper.getCurrentUser().getTenantId(),authorizeType,currentAccount);
				// An empty key list gets one new GUID so that the generated IN list is never
				// empty.
				if(CollectionUtil.isNullOrWhiteSpace(listSource)){
					listSource.add(Guid.getNewGuid());
				}
				String filterAuthorSql = StringUtil.format("{0} in ({1})",filterAuthorizeField,  CollectionUtil.list2StringAndSinglequote(listSource));
				if(StringUtil.isNotEmpty(filterAuthorSql)){
					if (!whereStr.toString().equals("")) {
						whereStr.append(" and ");
					}
					whereStr.append(filterAuthorSql);
				}
			}
		}

		// Only configs flagged for query selection become SELECT columns, using dbField when it is
		// set and field otherwise. With none flagged, every column is selected.
		List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(tableName);
		List<String> listField = new ArrayList<>();
		for (GridConfig item : listConfig) {
			if (item.getQuerySelect()) {
				String dbField = StringUtil.isNullOrEmpty(item.getDbField()) ? item.getfield() : item.getDbField();
				listField.add(dbField);
			}
		}
		String columns = CollectionUtil.list2String(listField);
		//方便后续处理，唯一可用的fromTable
		String fromTable = getFromTableName(tableName,dataSoruce,dataGridSoruceType,currentDataBaseType,dbCode);
		if(StringUtil.isNullOrWhiteSpace(columns)) {
			columns = " * ";
		}else {
			columns = SqlUtil.replaceDbKey(columns);
		}

		List<Map<String, Object>> dt = null;
		// For SQL sources the FROM text goes into the SQL argument and the table argument is
		// empty; for all others it is the reverse.
		boolean isSql = dataGridSoruceType != null && DataGridSoruceType.sql.equals(dataGridSoruceType);

		if (StringUtil.isNotEmpty(dbCode)) {
			IDataBaseSourceService dataBaseSourceService = AppUtil.getBean(IDataBaseSourceService.class);
			DataBaseSource db = dataBaseSourceService.getModelBydbCode(dbCode);
			String dalType = db.getDbType();
			JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbCode);


			// With a dbCode the query runs on that source's connection and uses the dialect of its
			// stored type. Otherwise the application's default connection is used.
			dt = MapperDbHelper.getListMapByProPageQuery_JDBC(isSql ? "" : fromTable
					, columns
					, isSql ? fromTable : ""
					, orderBy
					, whereStr.toString(), pageIndex, pageSize
					, recordCount, pageCount, 1,dalType,sqlHelper);
		} else {
			dt = MapperDbHelper.getListMapByProPageQuery(isSql ? "" : fromTable
					, columns
					, isSql ? fromTable : ""
					, orderBy
					, whereStr.toString()
					, pageIndex, pageSize
					, recordCount, pageCount, 1);
		}
		// Turns database column names back into configured field names and formats values before
		// serialising.
		dt = convertToGridDataTable(dt,tableName);
		String jsonString = JsonHelper.listToJSON(dt);
		return JsonHelper.convertToEasyUIJsonResult(jsonString, recordCount.getValue(), pageCount.getValue());
	}

    //获取表或SQL语句生成的from语句
    public static String getFromTableName(String tableName, String dataSoruce, DataGridSoruceType dataGridSoruceType
            , String currentDataBaseType, String dbCode) {
        String fromTable = "";

        // A report_ prefix means the rest of the name is a report code, looked up for the current
        // tenant. Its grid SQL gets current-user variables substituted and is wrapped as a derived
        // table named aview. No other check below applies to it.
        if(tableName.startsWith(SpeciaLPrefix.report_.toString())) //处理自定义报表
        {
            String reportCode = tableName.replace(SpeciaLPrefix.report_.toString(), "");
            String tenantId = WebHelper.getCurrentUser().getTenantId();
            ReportService reportService = AppUtil.getBean(ReportService.class);
            Report model = reportService.getModelByCode(reportCode, tenantId);
            if(model==null)
                throw new RuntimeException("无法获取数据源，请检查自定义报表是否存在："+tableName);

            String sql = model.getGridSql();

            sql = WebHelper.translationCurrentUserVars(sql, WebHelper.getCurrentUser());
            fromTable = StringUtil.format("  ({0}) aview"
                    , SqlUtil.removeMssqlFieldKey(SqlUtil.replaceDbKey(sql),currentDataBaseType));
            return fromTable;
        }

        // A non-empty data source overrides the table name when checking for a physical table or
        // mapper id.
        String dataTableName = StringUtil.isNullOrWhiteSpace(dataSoruce) ? tableName : dataSoruce;

        IDataGridService dataGridService = AppUtil.getBean(DataGridService.class);
        boolean isExist = false;
        // The existence check runs against the dbCode connection when one is given, or locally
        // only when there is no source type. Otherwise isExist stays false.
        if (StringUtil.isNotEmpty(dbCode)) {
            DataBaseSourceService dataBaseSourceService = AppUtil.getBean(DataBaseSourceService.class);
            DataBaseSource db = dataBaseSourceService.getModelBydbCode(dbCode);
            String _dbType = db.getDbType();
            String _dbName = db.getDbName();
            JdbcTemplateHelper jdbcHelper = JDBCUtils.getJdbcTemplateByCode(dbCode);
            isExist = dataGridService.isExistDbTableByJDBC(_dbType, _dbName, dataTableName, jdbcHelper);
        } else if (dataGridSoruceType == null) {
            isExist = dataGridService.isExistDbTable(dataTableName);
        }

        // A physical table is used by name only when no source type is set. The sql type uses the
        // raw data source text, and any other case must be a mapper SQL id wrapped as aview or the
        // call throws.
        if (isExist && dataGridSoruceType == null) {
            fromTable = dataTableName;
        } else if (dataGridSoruceType != null
                && DataGridSoruceType.sql.equals(dataGridSoruceType)) {

            fromTable = StringUtil.format("  {0} ", dataSoruce);
        } else {
            if (!MapperDbHelper.isExistMapId(dataTableName)) {
                throw new RuntimeException("无法获取数据源，请检查" + tableName + "是否为视图或物理表或SqlKey中的其中一种");
            }
            String sql = "";
            if(dataTableName.equals("sqlkey_UserRelationList")){
                sql = MapperDbHelper.getMapSql(dataTableName, null);
            }else
            {
                sql = MapperDbHelper.getMapSql(dataTableName, null);
            }

            fromTable = StringUtil.format(" ({0}) aview ", sql);
        }
        return fromTable;

    }

	/**
	 * 将字段名解析为表格配置中的数据库字段名，未配置的字段返回null
	 */
	private static String resolveGridField(Map<String, String> fieldMap, String name) {
		// Null and empty names are returned unchanged, so an absent sort stays absent rather than
		// failing.
		if (StringUtil.isEmpty(name)) {
			return name;
		}
		// Lookup is case-insensitive because the map is a CaseInsensitiveMap. A miss then falls
		// back to comparing the name with the database field values, so both userName and
		// USER_NAME reach user_name.
		if (fieldMap.containsKey(name)) {
			return fieldMap.get(name);
		}
		for (String dbField : fieldMap.values()) {
			if (dbField != null && dbField.equalsIgnoreCase(name)) {
				return dbField;
			}
		}
		return null;
	}

	/**
	 * 获取map字段对应的key
	 * @param tableName the table name
	 * @return the map
	 */
	public static Map<String, String> getIgnoreCaseFieldMap(String tableName) {
		// Keys are configured field names matched without regard to case. If two configs share a
		// field name, the later one wins. Values are dbField, or field when dbField is empty.
		Map<String, String> map = new CaseInsensitiveMap();
		List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(tableName);

		if (CollectionUtil.isNullOrWhiteSpace(listConfig)) {
			return map;
		}
		for (GridConfig gridConfig : listConfig) {

			map.put(gridConfig.getfield(), StringUtil.isNotEmpty(gridConfig.getDbField()) ? gridConfig.getDbField()
					: gridConfig.getfield());
		}
		return map;
	}

	/**
	 * 根据表获取查询参数
	 * @param tableName
	 * @return
	 */
	public static String getViewTableWhere(String tableName) {
		StringBuilder stringBuilderGroupBy = new StringBuilder();
		List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(tableName);

		List<WhereParmItem> parmItemList = new ArrayList<>();
		// The searchfields query value lists which configured fields the free-text search should
		// cover.
		String searchfields = WebHelper.query(CommonKeyEnum.searchfields.toString());
		List<String> searchfieldList = null;
		List<String> searchfieldListResult = new ArrayList<>();
		if (StringUtil.isNotEmpty(searchfields)) {
			searchfieldList = CollectionUtil.stringToIList(searchfields);
		}
		for (GridConfig item : listConfig) {
			if (item.getSearch()) {
				if (CollectionUtil.isNotNullOrWhiteSpace(searchfieldList)) {
					for (String searchFieldName : searchfieldList) {
						if (item.getfield().equalsIgnoreCase(searchFieldName)) {
							searchfieldListResult.add(StringUtil.isNotEmpty(item.getDbField()) ? item.getDbField() : item.getfield());
						}
					}
				}

				// An unset search parameter means a like match. Any other value must be an exact
				// PrendType constant name, or valueOf throws IllegalArgumentException.
				PrendType prendType = StringUtil.isNullOrWhiteSpace(item.getSearchParamter()) ?
						PrendType.like : PrendType.valueOf(item.getSearchParamter());

				String dataType = item.getDataType().toLowerCase();

				WhereParmItem parmItem = null;
				// Date and DateTime2 columns get a date-aware condition: Date maps to DbType.Date
				// and the other two map to DateTime. All other types use the plain constructor.
				if (dataType.equals(DbType.DateTime.toString().toLowerCase())
						|| dataType.equals(DbType.Date.toString().toLowerCase())
						|| dataType.equals(DbType.DateTime2.toString().toLowerCase())) {
					parmItem = new WhereParmItem(item.getfield(), StringUtil.isNotEmpty(item.getDbField()) ? item.getDbField() : item.getfield(),
							prendType,
							dataType.equals(DbType.Date.toString().toLowerCase()) ? DbType.Date : DbType.DateTime);
				} else {
					parmItem = new WhereParmItem(item.getfield(), StringUtil.isNotEmpty(item.getDbField()) ? item.getDbField() : item.getfield(),
							prendType);
				}
				parmItemList.add(parmItem);
			}
		}
		// The free-text item is always added. Its field list holds the database names of
		// searchable fields named in searchfields, which may be empty.
		searchfields = CollectionUtil.isNotNullOrWhiteSpace(searchfieldListResult) ? CollectionUtil.list2String(searchfieldListResult) : "";
		parmItemList.add(new WhereParmItem(CommonKeyEnum.searchtext.toString(), searchfields, PrendType.likeOrfields));

		return WebHelper.whereCreate(parmItemList, false);
	}

	/**
	 * Shorthand for the plain creation path with no data source, no source type and the table name
	 * as config name.
	 */
	private static boolean createTableDataGridConfig(String tableName) throws Exception {
	    return createTableDataGridConfig(tableName,null,null,"");
    }

	/**
	 * 判定表表格数据配置,如果存在直接返回
	 * @param tableName 物理表名
	 * @param dataSoruce 物理表名或SQL
	 * @param dataGridSoruceType DB或SQL
	 * @param configTableName 配置表名
	 * @return 配置已存在或创建成功返回true，无可用字段返回false
	 */
	private static boolean createTableDataGridConfig(String tableName,String dataSoruce,DataGridSoruceType dataGridSoruceType,String configTableName ) throws Exception {
		if (StringUtil.isNullOrWhiteSpace(configTableName)) {
			configTableName = tableName;
		}

		GridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);
		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);

		// The factory cache is checked first; storage is queried only on a miss.
		boolean exist = GridConfigFactory.containKey(configTableName);
		if (!exist) {
			exist = gridConfigService.isExistTable(configTableName);
		}

		//如果不存在,就创建
		if (!exist) {
			List<DBColumn> listField = null;

			// The column source is chosen in order: SQL text when the type is sql and text is
			// given, then a physical table, then a mapper id or report via getSqlEntityStructure.
			boolean isSql = StringUtil.isNotEmpty(dataSoruce) && DataGridSoruceType.sql.equals(dataGridSoruceType);
			if(isSql)
			{
				listField = getSqlEntityStructureBySql(dataSoruce, "");
			}
			else if (dataGridService.isExistDbTable(tableName)) {
				listField = dataGridService.getDBColumn(tableName);
			} else {
				listField = getSqlEntityStructure(tableName);
			}
			// Nothing is inserted when no columns are found; the caller receives false.
			if (listField == null || listField.isEmpty()) {
				return false;
			}
			for (DBColumn column : listField) {
				column.setTableName(configTableName);
				// Primary-key columns sort first with order 1 and all others get 1000. This
				// happens before the myid promotion below, so a promoted myid keeps 1000.
				column.setOrderNum(column.getIsPK() ? 1 : 1000);

                // For custom-prefixed tables a myid column is treated as the key, so it gets the
                // 操作 title.
                if(GeneralUtil.isStartWithCust(tableName) && column.getFieldName().equalsIgnoreCase("myid")) {
                    column.setIsPK(true);
                }

				if (column.getIsPK()) {
					column.setFieldDescription("操作");
				} else {
					column.setFieldDescription(StringUtil.isEmpty(column.getFieldDescription()) ? StringUtil.getCamelCaseName(column.getFieldName()) : column.getFieldDescription());
				}
				gridConfigService.insert(new GridConfig(column));
			}
		}
		return true;
	}

	/**
	 * 判定表表格数据配置,如果存在直接返回
	 * @param tableName 物理表名
	 * @param dataSource 物理表名或SQL
	 * @param dataGridSoruceType DB或SQL
	 * @param configTableName 配置表名
	 * @param dbCode 数据库编号
	 * @return 配置已存在或创建成功返回true，无可用字段返回false
	 */
	private static boolean createTableDataGridConfigByDBCode(String tableName,String dataSource,DataGridSoruceType dataGridSoruceType,String configTableName,String dbCode ) throws Exception {
		DataBaseSourceService dataBaseSourceService = AppUtil.getBean(DataBaseSourceService.class);
		DataBaseSource dbDataSource = dataBaseSourceService.getModelBydbCode(dbCode);

		if (StringUtil.isNullOrWhiteSpace(configTableName)) {
			configTableName = tableName;
		}

		GridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);
		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);

		// Same flow as createTableDataGridConfig, except that storage and table existence are
		// checked for the dbCode source's type and database.
		boolean exist = GridConfigFactory.containKey(configTableName);
		if (!exist) {
			exist = gridConfigService.isExistTable(dbDataSource.getDbType(), configTableName);
		}

		//如果不存在,就创建
		if (!exist) {
			JdbcTemplateHelper jdbcHelper = JDBCUtils.getJdbcTemplateByCode(dbCode);
			boolean isExist = dataGridService.isExistDbTableByJDBC(dbDataSource.getDbType(), dbDataSource.getDbName(), tableName, jdbcHelper);

			List<DBColumn> listField = null;
			if (isExist) {
				listField = dataGridService.getDBColumnByJDBC(dbDataSource.getDbType(), dbDataSource.getDbName(), tableName, jdbcHelper, true);
			}

			// Column discovery falls back to the SQL text only when the table lookup gave nothing
			// and the type is sql.
			if(StringUtil.isNotEmpty(dataSource) && CollectionUtil.isNullOrWhiteSpace(listField) && dataGridSoruceType != null
                    && DataGridSoruceType.sql.equals(dataGridSoruceType)) {
                listField = getSqlEntityStructureBySql(dataSource, dbCode);
            }

            if (listField == null || listField.isEmpty()) {
				return false;
			}
			for (DBColumn column : listField) {
                column.setTableName(configTableName);
                column.setOrderNum(column.getIsPK() ? 1 : 1000);

				if (column.getIsPK()) {
					column.setFieldDescription("操作");
				} else {
					column.setFieldDescription(StringUtil.isEmpty(column.getFieldDescription()) ? StringUtil.getCamelCaseName(column.getFieldName()) : column.getFieldDescription());
				}
				gridConfigService.insert(new GridConfig(column));
			}
		}
		return true;
	}

    /**
     * 插入数据源配置
     * @param item
     * @return
     */
    public static boolean insertDataGridConfig(GridConfig item) {

        GridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);
        // A row is inserted when the table has no config yet, or when it has one but not for this
        // field. An existing field row is left untouched, and the result is always true.
        boolean exist = gridConfigService.isExist("tableName", item.getTableName());
        if (!exist) {
            gridConfigService.insert(item);
        } else {
            GridConfig model = gridConfigService.getModelByField(item.getTableName(), item.getfield());
            if (model == null){
                gridConfigService.insert(item);
            }
        }
        return true;
    }

	/**
	 * 更新字段
	 *
	 * @param tableName 表名
	 */
	public static boolean UpdateTableDataGridConfig(String tableName,String dataSoruce,DataGridSoruceType dataGridSoruceType,String configTableName,String dbCode) throws Exception {
		if (StringUtil.isNullOrWhiteSpace(configTableName)) {
			configTableName = tableName;
		}

		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);
		GridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);

		// Unlike the create methods this checks storage directly and not the factory cache.
		boolean exist = gridConfigService.isExist("tableName", configTableName);
		//配置不存在时走创建流程，存在则补充缺少的字段
		if (!exist) {
			return StringUtil.isEmpty(dbCode) ? createTableDataGridConfig(tableName,dataSoruce,dataGridSoruceType,configTableName)
					: createTableDataGridConfigByDBCode(tableName,dataSoruce,dataGridSoruceType,configTableName,dbCode);
		}

		List<DBColumn> listField = null;

		// For sql sources the columns come from the SQL text. The table branches below are skipped
		// even though the existence check still runs.
		boolean isSql = StringUtil.isNotEmpty(dataSoruce) && DataGridSoruceType.sql.equals(dataGridSoruceType);
		if(isSql)
		{
			 listField = getSqlEntityStructureBySql(dataSoruce, dbCode);
		}

		boolean isExist = false;
		if (StringUtil.isNotEmpty(dbCode))//采用JDBC方式
		{
			JdbcTemplateHelper jdbcHelper = JDBCUtils.getJdbcTemplateByCode(dbCode);
			DataBaseSourceService dataBaseSourceService = AppUtil.getBean(DataBaseSourceService.class);
			DataBaseSource db = dataBaseSourceService.getModelBydbCode(dbCode);
			String _dbType = db.getDbType();
			String _dbName = db.getDbName();
			isExist = dataGridService.isExistDbTableByJDBC(_dbType, _dbName, tableName, jdbcHelper);
		} else {
			isExist = dataGridService.isExistDbTable(tableName);
		}


		// A physical table supplies catalog columns, using dbCode when given. Anything else is
		// read as a mapper id or report.
		if (isExist && !isSql) {
			listField = dataGridService.getDBColumn(tableName, dbCode);
		} else if (!isSql) {
			listField = getSqlEntityStructure(tableName);
		}
		if (listField == null || listField.isEmpty()) {
			return false;
		}
		for (DBColumn column : listField) {
			// Existing rows are matched by the camel-case form of the column name, so only columns
			// without such a row are added.
			String fieldName = StringUtil.getCamelCaseName(column.getFieldName());

			column.setTableName(configTableName);
			column.setFieldDescription(StringUtil.isNullOrEmpty(column.getFieldDescription()) ? column.getFieldName() : column.getFieldDescription());
			column.setTableType(column.getTableType() == null ? "V" : column.getTableType());

			// New columns are added hidden with order 9000 and an equal-match search, so they show
			// after configured columns until someone enables them.
			GridConfig model = gridConfigService.getModelByField(column.getTableName(), fieldName);
			if (model == null) {
				model = new GridConfig(column);
				model.setId(Guid.getGuid());
				model.sethidden(true);
				model.setOrderNum(9000);
				model.setCreatedTime(DateUtil.getCurrentDate());
				model.setSearchParamter(PrendType.equal.toString());
				model.setLastEditTime(DateUtil.getCurrentDate());
				model.setCreator(LoginContextHelper.getCurrentWfUser().getRealName());
				model.setLastEditor(model.getCreator());
				gridConfigService.insert(model);
			}
		}
		// The cache is cleared so the next read sees the added rows.
		GridConfigFactory.clearCache(configTableName);
		return true;
	}

	/**
	 * 获取SQL语句生成的字段结构
	 *
	 * @param tableName 命名空间 + SQLID
	 */
	public static List<DBColumn> getSqlEntityStructure(String tableName) throws Exception {
		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);

        GridConfigService gridConfigService = AppUtil.getBean(GridConfigService.class);

		List<DBColumn> listField = new ArrayList<>();
		// A mapper SQL id takes precedence. The report_ prefix is tried only when no such id
		// exists, and any other name yields an empty list.
		boolean isExist = MapperDbHelper.isExistMapId(tableName);
		String mapSql = "";
		if (isExist) {
			mapSql = MapperDbHelper.getMapSql(tableName, null);
		}
		else if(tableName.startsWith(SpeciaLPrefix.report_.toString()))
		{
			String reportCode = tableName.replace(SpeciaLPrefix.report_.toString(), "");
			String tenantId = WebHelper.getCurrentUser().getTenantId();
			ReportService reportService = AppUtil.getBean(ReportService.class);
			Report model = reportService.getModelByCode(reportCode, tenantId);
			if(model==null)
				throw new RuntimeException("无法获取数据源，请检查自定义报表是否存在："+tableName);

			mapSql = model.getGridSql();

			mapSql = WebHelper.translationCurrentUserVars(mapSql, WebHelper.getCurrentUser());
			isExist = true;
		}

		if (isExist) {
			listField = getSqlEntityStructureBySql(mapSql, "");
		}
		return listField;
	}

	/**
	 * 获取SQL语句生成的字段结构
	 *
	 * @param sql SQL语句
	 */
	public static List<DBColumn> getSqlEntityStructureBySql(String sql, String dbCode) throws Exception {
		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);
		List<DBColumn> listField = new ArrayList<>();

		// The result set schema is read either from the local connection or from the dbCode
		// connection.
		List<ColumnMetaData> columnMetaDataList = StringUtil.isEmpty(dbCode) ?
				JDBCUtils.getLocalInstance().getSchemaBySql(sql, getDbType()) :
				JDBCUtils.getJdbcTemplateByCode(dbCode).getSchemaBySql(sql, getDbType());

		List<String> listName = new ArrayList<>();

		List<String> listTableName = new ArrayList<>();

		// Column names are collected once each, in result order. Source table names are also
		// gathered when the driver reports them.
		for (ColumnMetaData item : columnMetaDataList) {
			String columnName = item.getName();
			if (!listName.contains(columnName)) {
				listName.add(columnName);
			}

			String tname = item.getTableName();
			if(StringUtil.isNotEmpty(tname) && !listTableName.contains(tname)) {
                listTableName.add(tname);
            }
		}
		List<DBColumn> list = new ArrayList<>();

        // Catalog details are looked up only for the local database: by table and field names when
        // tables are known, otherwise by field names alone. With a dbCode the list stays empty.
        if (StringUtil.isNullOrEmpty(dbCode) && CollectionUtil.isNotNullOrWhiteSpace(listTableName)) {
			list = dataGridService.getDBColumnInTableNameInFieldName(CollectionUtil.list2StringAndSinglequote(listTableName)
                    ,CollectionUtil.list2StringAndSinglequote(listName));
		} else if(StringUtil.isNullOrEmpty(dbCode)) {
			list = dataGridService.getDBColumnInFieldName(CollectionUtil.list2StringAndSinglequote(listName));
		}
		for (String fieldName : listName) {
			boolean isExistColumn = false;
			DBColumn theColumn = null;
			// Matching ignores case and takes the first catalog column with that name.
			for (DBColumn dbColumn : list) {
				if (dbColumn.getFieldName().toLowerCase().equals(fieldName.toLowerCase())) {
					isExistColumn = true;
					theColumn = dbColumn;
					break;
				}
			}
			if (isExistColumn) {
				theColumn.setOrderNum(1000);
				listField.add(theColumn);
			} else {
				// Columns without catalog data, such as computed aliases, become nullable nvarchar
				// entries titled with their own name.
				DBColumn aliasColumn = new DBColumn();
				aliasColumn.setTableName("");
				aliasColumn.setFieldName(fieldName);
				aliasColumn.setFieldDescription(fieldName);
				aliasColumn.setIsPK(false);
				aliasColumn.setIsAllowNull(true);
				aliasColumn.setCharLeng(-1L);
				aliasColumn.setDataType("nvarchar");
				aliasColumn.setOrderNum(1000);
				listField.add(aliasColumn);
			}
		}
		return listField;
	}


	/**
	 * 转换Grid表格值
	 * @param list
	 * @return
	 */
	public static List<Map<String, Object>> convertToGridDataTable(List<Map<String, Object>> list , String tableName) {
		List<Map<String, Object>> resultList = new ArrayList<>();
		List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(tableName);
		// The input comes back unchanged when there is no config or no rows, including a null
		// list.
		if (BeanUtil.isEmpty(listConfig)) {
			return list;
		}

		if(CollectionUtil.isNullOrWhiteSpace(list)) {
			return list;
		}

		for (Map<String, Object> map : list) {
			Map<String, Object> newMap = convertToGridDataTable(map, listConfig);
			resultList.add(newMap);
		}
		return resultList;
	}

	/**
	 * 根据字段类型以及表单配置,进行值的转换
	 * @param map
	 * @param listConfig
	 * @return
	 */
    public static Map<String, Object> convertToGridDataTable(Map<String, Object> map, List<GridConfig> listConfig) {
        Map<String, Object> resultMap = new HashMap<>();

        Map<String, String> fieldNameMap = new HashMap<>();
        // The lookup is keyed by upper-cased database field, so result keys in any case find their
        // field. If two configs share a database field, the later one wins.
        for (GridConfig g : listConfig) {
            String dbField = StringUtil.isNotEmpty(g.getDbField()) ? g.getDbField() : g.getfield();
            fieldNameMap.put(dbField.toUpperCase(), g.getfield());
        }

        for (String key : map.keySet()) {
        	String nameKey = key.toUpperCase();
            Object valueObject = map.get(key);

            // Doubles and floats above NumbersUtil.largeNumber are formatted by bigNumberFormat.
            // The other branches convert Clob, Timestamp and LocalDateTime values.
            if (valueObject != null && (valueObject instanceof Double || valueObject instanceof Float) && Double.valueOf(valueObject.toString()) > NumbersUtil.largeNumber) {
                valueObject = NumbersUtil.bigNumberFormat(valueObject);
            } else if (map.get(key) instanceof java.sql.Clob) {
                Clob clob = (Clob) map.get(key);
                // The whole Clob is read as one string. The length is cast to int, and on
                // SQLException the error is logged and the Clob object itself is kept.
                try {
                    valueObject = clob.getSubString(1, (int) clob.length());
                } catch (SQLException e) {
					LogUtil.writeLog("DataGridHelper类中key:"+key+",遇到读取Clob类型异常出错。" ,DataGridHelper.class);
                    e.printStackTrace();
                }
            }else if(valueObject instanceof Timestamp && valueObject != null){
            	valueObject = DateUtil.timestampToStr((Timestamp)valueObject, DateUtil.dateTimePattern);
			}else if(valueObject instanceof LocalDateTime && valueObject != null){
				valueObject = DateUtil.localDateTimeToDate((LocalDateTime)valueObject);
			}

			// A key matching a configured database field is renamed to the configured field, e.g.
			// USER_NAME becomes userName. Unmatched keys are kept as they are, and the HashMap
			// does not preserve column order.
			if (fieldNameMap.keySet().contains(nameKey)) {
                resultMap.put(fieldNameMap.get(nameKey), valueObject);
            } else {
                resultMap.put(key, valueObject);
            }
        }
        return resultMap;
    }

	/**
	 * 得到表单字段的集合，表单值按字段转换为保存用的值
	 * @param map
	 * @param listConfig
	 * @return Map,key:配置中的字段名（无配置时为原字段名），value:表单字段项
	 */
	public static Map<String, FieldItem> convertToGridMapFieldItem(Map<String, Object> map, List<GridConfig> listConfig) {
		Map<String, FieldItem> resultMap = new HashMap<>();
		//key:小写的数据库字段名，value:配置中的字段名
		Map<String, String> fieldNameMap = new HashMap<>();
		// Same value conversion as convertToGridDataTable, but keyed in lower case. Each value is
		// wrapped in a FieldItem that carries both the field name and the lower-cased database
		// name.
		for (GridConfig g : listConfig) {
			String dbField = StringUtil.isNotEmpty(g.getDbField()) ? g.getDbField() : g.getfield();
			fieldNameMap.put(dbField.toLowerCase(), g.getfield());
		}

		for (String key : map.keySet()) {
			String fieldDbId = key.toLowerCase();
			Object valueObject = map.get(key);

			if (valueObject != null && (valueObject instanceof Double || valueObject instanceof Float) && Double.valueOf(valueObject.toString()) > NumbersUtil.largeNumber) {
				valueObject = NumbersUtil.bigNumberFormat(valueObject);
			} else if (map.get(key) instanceof java.sql.Clob) {
				Clob clob = (Clob) map.get(key);
				try {
					valueObject = clob.getSubString(1, (int) clob.length());
				} catch (SQLException e) {
					LogUtil.writeLog("DataGridHelper类中key:"+key+",遇到读取Clob类型异常出错。" ,DataGridHelper.class);
					e.printStackTrace();
				}
			}else if(valueObject instanceof Timestamp && valueObject != null){
				valueObject = DateUtil.timestampToStr((Timestamp)valueObject, DateUtil.dateTimePattern);
			}else if(valueObject instanceof LocalDateTime && valueObject != null){
				valueObject = DateUtil.localDateTimeToDate((LocalDateTime)valueObject);
			}

			// For unconfigured keys the original key serves as both the field id and the database
			// id.
			if (fieldNameMap.keySet().contains(fieldDbId)) {
				String fieldId = fieldNameMap.get(fieldDbId);
				resultMap.put(fieldId, new FieldItem(fieldId,fieldDbId,valueObject));
			} else {
				resultMap.put(key, new FieldItem(key,key,valueObject));
			}
		}
		return resultMap;
	}

	/**
	 * 获取TextValueList
	 *
	 * @param tableName sqlKey或表名或视图名
	 * @return
	 */
	public static List<TextValue> getTextValueDbColumns(String tableName) throws Exception {
		DataGridService dataGridService = AppUtil.getBean(DataGridService.class);
		List<GridConfig> listConfig = GridConfigFactory.getGridConfigList(tableName);
		List<TextValue> listTV = new ArrayList<>();
		// Configured grids give title and database-field pairs. Otherwise columns come from the
		// physical table or from getSqlEntityStructure, using the description when present and the
		// name otherwise.
		if (CollectionUtil.isNotNullOrWhiteSpace(listConfig)) {
			for (GridConfig config : listConfig) {
				listTV.add(new TextValue(config.getTitle()
						, StringUtil.isNotEmpty(config.getDbField()) ? config.getDbField() : config.getfield()));
			}
		} else {
			// This fallback uses the local catalog only, so names known only on a dbCode source
			// are not found here.
			boolean isExist = dataGridService.isExistDbTable(tableName);
			List<DBColumn> listField = null;
			if (isExist) {
				listField = dataGridService.getDBColumn(tableName);
			}else{
            	listField = getSqlEntityStructure(tableName);
			}
			if (CollectionUtil.isNotNullOrWhiteSpace(listField)) {
				for (DBColumn dbColumn : listField) {
					listTV.add(new TextValue(StringUtil.isNotEmpty(dbColumn.getFieldDescription())?dbColumn.getFieldDescription():dbColumn.getFieldName()
							, dbColumn.getFieldName()));
				}
			}
		}
		return listTV;
	}

}
