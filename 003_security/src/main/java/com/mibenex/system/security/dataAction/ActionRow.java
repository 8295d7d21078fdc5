/*
 * Describes one table row and turns it into parameterised SQL text for insert, delete, update,
 * select or existence checks. The row is a set of field items together with a table name, a
 * primary key, extra where text and unique columns. Callers fill Columns and the other properties
 * first, then call getAutoMapSqlString with an action. Column names come from each item's database
 * field, while #{field} placeholders are bound by the item's field name.
 */
package com.mibenex.system.security.dataAction;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.FieldItem;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.SqlUtil;
import com.mibenex.base.core.utils.string.StringUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.CaseInsensitiveMap;

/** 
 表行定义对象
 
*/
public class ActionRow
{
	/** 
	列信息
	
	*/
	public Map<String,FieldItem> Columns = new CaseInsensitiveMap();
	private String mainTable;
	/** 
	 表名
	 
	*/
	public String getMainTable()
	{
		return mainTable;
	}
	public void setMainTable(String value)
	{
		mainTable = value;
	}
	/** 
	 视图表
	
	*/
	private String viewTable;
	public String getViewTable() {
		return viewTable;
	}

	public void setViewTable(String viewTable) {
		this.viewTable = viewTable;
	}
	/**
	 * When true, Select treats mainTable as a complete query text and only appends conditions to
	 * it.
	 */
	private boolean isSqlComplexQuery = false;

	public void setIsSqlComplexQuery(boolean value){
		isSqlComplexQuery = value;
	}

	public boolean getIsSqlComplexQuery(){
		return isSqlComplexQuery;
	}
	/** 主键
	
	*/
	private FieldItem primaryFieldItem;
	public FieldItem getPrimarykey()
	{
		return primaryFieldItem;
	}
	public void setPrimarykey(FieldItem value)
	{
		primaryFieldItem = value;
	}
	/** 
	 条件
	 
	*/
	private String where;
	public final String getWhere()
	{
		return where;
	}
	public final void setWhere(String value)
	{
		where = value;
	}
	
	/** 唯一列，用来判断数据是否存在
	
	*/
	private List<FieldItem> uniqueColumns;
	/** 唯一列，用来判断数据是否存在
	
	*/
	public List<FieldItem> getUniqueColumns()
	{
		return uniqueColumns;
	}
	public void setUniqueColumns(List<FieldItem> value)
	{
		uniqueColumns = value;
	}

	/**
	 将列表各项加上前后引号，并用分隔符拼接
	 */
	public static String list2String(List<String> list, String splitter, String startQuote, String endQuote) {
		StringBuilder sb = new StringBuilder();
		int count = list.size();
		for (int i = 0; i < count; i++) {
			sb.append(startQuote);
			sb.append(list.get(i));
			sb.append(endQuote);
			sb.append(splitter);
		}
		// Cuts the splitter left after the last item; for example a and b with splitter "," and
		// quotes "'" give 'a','b', and an empty list gives an empty string.
		if (count > 0) {
			sb.setLength(sb.length() - splitter.length());
		}
		return sb.toString();
	}
	public String getAutoMapSqlString(SqlActionEnum action)
	{
		AppConfig.getDbType();
		List<String> listFiled = new ArrayList<String>();
		List<String> listDbFiled = new ArrayList<String>();

		// Records, by field name, a TIMESTAMP jdbc type for each column whose current value is a
		// Date, a SQL date or a LocalDateTime, and passes it to the insert value-list builder.
		Map<String,String> fieldDataTypeMap = new HashMap<>();
		for (String key : Columns.keySet()) {
			FieldItem fieldItem = Columns.get(key);
			listFiled.add(fieldItem.getField());
			listDbFiled.add(fieldItem.getDbField());

			Object value = fieldItem.getValue();

			if(value instanceof Date || value instanceof java.sql.Date || value instanceof LocalDateTime){
				fieldDataTypeMap.put(fieldItem.getField(),",jdbcType=TIMESTAMP");
			}
		}
		StringBuilder sql = new StringBuilder();
		if (action == SqlActionEnum.Insert) {

			//注意 dbField 也可能是保留字段，所以也需要判断一下
			String dbFieldNames = CollectionUtil.list2String(listDbFiled);
			dbFieldNames = SqlUtil.replaceDbKey(dbFieldNames);

			// The placeholders follow the same order as the column list, because both lists were
			// filled in the same loop over Columns.
			String valuesNames = CollectionUtil.list2String(listFiled, ",", "#{", ",jdbcType=VARCHAR}",fieldDataTypeMap);
			sql.append(StringUtil.format("INSERT INTO {0} ({1}) values ({2})", getMainTable(), dbFieldNames, valuesNames));
			return sql.toString();
		}
		else if (action == SqlActionEnum.Delete) {
			sql.append(StringUtil.format("  Delete From  {0}  where 1=1 ", getMainTable()));
			// Length before any condition is added; it is compared at the end to detect that
			// nothing but 1=1 was appended.
			int noConditionLength = sql.length();
			FieldItem primary = getPrimarykey();
			String primaryField = "";
			if (primary != null) {
				primaryField = primary.getField();
				String primaryDbField = primary.getDbField();
				// The primary key is matched against a list substituted as raw text from the
				// listStringID parameter, so one delete can cover several ids.
				sql.append(StringUtil.format("\tAnd  {0}  in (${listStringID})", primaryDbField));
			}
			for (String key : Columns.keySet()) {
				// Skips the primary-key column, compared ignoring case; with no primary key, the
				// empty name matches no ordinary key.
				if (primaryField.toLowerCase().equals(key.toLowerCase())) {
					continue;
				}
				String dbField = Columns.get(key).getDbField();
				String field = Columns.get(key).getField();
				sql.append(StringUtil.format(" And {0} = #{{1}} ", dbField, field));
			}
			if (!StringUtil.isNullOrWhiteSpace(getWhere())) {
				sql.append(StringUtil.format(" And {0} ", getWhere()));
			}
			String resultSql = sql.toString();
			// Refuses a statement to which no condition was appended.
			if(resultSql.length()==noConditionLength){
				throw new RuntimeException("delete语句无Where条件，请检查");
			}
			return resultSql;
		}
		else if (action == SqlActionEnum.Update) {
			sql.append(StringUtil.format("UPDATE {0} SET ", getMainTable()));
			StringBuilder setSql = new StringBuilder();
			FieldItem primary = getPrimarykey();
			String primaryField = "";
			String primaryDbField = "";
			if (primary != null) {
				primaryField = primary.getField();
				primaryDbField = primary.getDbField();
			}
			for (String fieldName : listFiled) {
				// This lookup by field name relies on each Columns key equalling its item's field
				// name, ignoring case, since the map is case-insensitive.
				String dbField=Columns.get(fieldName).getDbField();
				if(fieldName.equalsIgnoreCase(primaryField)){
					continue;
				}
				String columnName = SqlUtil.replaceDbKey(dbField);
				setSql.append(StringUtil.format("{0} = #{{1},jdbcType=VARCHAR},", columnName,fieldName));
			}
			sql.append(StringUtil.trimEnd(setSql.toString(),","));
			sql.append(" where 1=1 ");
			int noConditionLength = sql.length();
			// Only the primary key and the where text limit an update; every other column is
			// written, not matched.
			if (!StringUtil.isNullOrWhiteSpace(primaryField)) {
				sql.append(StringUtil.format(" And {0} = #{{1}}", primaryDbField, primaryField));
			}
			if (!StringUtil.isNullOrWhiteSpace(getWhere())) {
				sql.append(StringUtil.format(" And {0}", getWhere()));
			}
			String resultSql = sql.toString();
			// With neither a primary key nor where text, the update would reach every row, so it
			// is refused.
			if(resultSql.length()==noConditionLength){
				throw new RuntimeException("update语句无Where条件，请检查");
			}
			return resultSql;
		}
		else if (action == SqlActionEnum.Select) {
			// In complex mode, mainTable holds the whole query, so it must end where an appended "
			// and ..." condition can follow.
			if(getIsSqlComplexQuery()){
				sql.append(StringUtil.format(" {0} ", getMainTable()));
			}
			else{
				sql.append(StringUtil.format("  select * from {0} where 1=1 ", getMainTable()));
			}

			// Every column becomes an equality filter; unlike Delete, the primary key is not
			// skipped.
			for (String key : Columns.keySet()) {
				String dbField = Columns.get(key).getDbField();
				String field = Columns.get(key).getField();
				sql.append(StringUtil.format(" and {0}= #{{1}}",dbField, field));
			}
			if (!StringUtil.isNullOrWhiteSpace(getWhere())) {
				sql.append(StringUtil.format(" and {0}", getWhere()));
			}
			return sql.toString();
		}
		else if (action== SqlActionEnum.Exist) {
			sql.append(StringUtil.format("  select count(0) CountNumber from {0} WHERE 1=1 ", getMainTable()));
			StringBuilder whereUniqueStr = new StringBuilder();
			// Unique columns must be set before an Exist call, since the list is iterated
			// directly; each one adds an equality condition.
			for (FieldItem item : getUniqueColumns()) {
				whereUniqueStr.append(StringUtil.format("and {0} = #{{1}} ",item.getDbField(),item.getField()));
			}

			sql.append( whereUniqueStr.toString());
			if (!StringUtil.isNullOrWhiteSpace(getWhere())) {
				sql.append(StringUtil.format(" and {0}", getWhere()));
			}
			return sql.toString();
		}
		// A null action or any action not handled above yields an empty string.
		return "";

	}
}
