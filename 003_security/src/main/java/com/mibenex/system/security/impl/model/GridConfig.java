/*
 * Holds the settings for one data-grid column and is persisted through BaseModel. There are two
 * ways to build one. The three-string constructor fills fixed defaults for a hand-defined column.
 * The DBColumn constructor derives title, type, key, nullability and physical-table flags from a
 * database column description. Both constructors normalise the type name with the same switch and
 * derive the query flag from the result. All other members are plain accessors with no logic
 * between them.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.BaseModel;
import com.mibenex.system.security.datagrid.DBColumn;

import java.util.Date;

public class GridConfig extends BaseModel<GridConfig> {

    private static long serialVersionUID = 1L;

	/**
	 * Leaves every field at its Java default, except createdTime and lastEditTime, which start at
	 * the epoch because of their field initialisers.
	 */
	public GridConfig() {

	}

	/**
	 * Builds a column with fixed defaults: a fresh GUID id, order 9000, width 110, centred,
	 * resizable, and one row and one column of span. Because datatype starts as "varchar", the
	 * switch turns it into "nvarchar", so querySelect ends up true. dbField is not set and stays
	 * null, and frozen stays 0.
	 */
	public GridConfig(String title,String field,String tableName) {
		String datatype = "varchar";
		this.setId(Guid.getGuid());
		this.setTableName(tableName);
		this.setfield(field);
		this.setTitle(title);
		this.setOrderNum(9000);
		this.setwidth(110);
		this.setalign("center");
		this.setresizable(true);
		this.setrowspan(1);
		this.setcolspan(1);
		// Maps source type names onto the grid's type names: varchar and nvarchar2 become
		// nvarchar, smallint becomes int, and longtext becomes text. Any other name passes through
		// unchanged.
		switch (datatype) {
			case "varchar" : datatype = "nvarchar"; break;
			case "smallint" : datatype = "int"; break;
			case "nvarchar2" : datatype = "nvarchar"; break;
			case "longtext" : datatype = "text"; break;
		}
		this.setDataType(datatype);
		this.setExport(true);
		this.setLastEditor("");
		this.setLastEditTime(new java.util.Date());
		this.setCreatedTime(new java.util.Date());
		this.setCreator("");
		this.setRequired(false);
		this.setIsPK(false);
		this.setIsIdentity(false);
		// Only a column whose mapped type is "text" is kept out of query selection.
		this.setQuerySelect(!datatype.equals("text"));
		this.setIsPhysicsField(false);
		this.setFiledIsCreated(false);
	}

	/**
	 * Copies a database column description into grid settings, with a fresh GUID id, width 130 and
	 * the same layout defaults as the other constructor.
	 */
	public GridConfig(DBColumn fieldEntity) {
		this.setId(Guid.getGuid());
		this.setTableName(fieldEntity.getTableName());
		// field gets the camel-case form of the database name, while dbField keeps the raw name.
		// Code that builds SQL needs dbField, and code that handles grid data uses field.
		this.setfield(StringUtil.getCamelCaseName(fieldEntity.getFieldName()));
		this.setDbField(fieldEntity.getFieldName());
		// Falls back to the raw field name when the description is null or whitespace only.
		this.setTitle(StringUtil.isNullOrWhiteSpace(fieldEntity.getFieldDescription()) ? fieldEntity.getFieldName() : fieldEntity.getFieldDescription());
		this.setOrderNum(fieldEntity.getOrderNum());
		this.setwidth(130);
		this.setalign("center");
		this.setresizable(true);
		this.setrowspan(1);
		this.setcolspan(1);
		// A null data type makes this string switch throw NullPointerException, so the DBColumn
		// must carry a type name. A type of "longtext" becomes "text", and querySelect then
		// becomes false.
		String datatype = fieldEntity.getDataType();
		switch (datatype) {
			case "varchar" : datatype = "nvarchar"; break;
			case "smallint" : datatype = "int"; break;
			case "nvarchar2" : datatype = "nvarchar"; break;
			case "longtext" : datatype = "text"; break;
		}
		this.setDataType(datatype);
		this.setExport(true);
		this.setLastEditor("");
		this.setLastEditTime(new java.util.Date());
		this.setCreatedTime(new java.util.Date());
		this.setCreator("");
		// A column that allows nulls is not required, and one that disallows them is required.
		this.setRequired(!fieldEntity.getIsAllowNull());
		// An identity column is flagged as a key even when it is not a primary key. Only a true
		// primary key is frozen. For example, a column with isPK false and isIdentity true gets
		// isPK true and frozen 0.
		this.setIsPK(fieldEntity.getIsPK() || fieldEntity.getIsIdentity());
		this.setFrozen(fieldEntity.getIsPK() ? 1 : 0);
		this.setIsIdentity(fieldEntity.getIsIdentity());
		this.setQuerySelect(!datatype.equals("text"));
		// A null table type gives false. Otherwise the trimmed value is compared to "U", so "U "
		// counts as true and "V" as false.
		if (fieldEntity.getTableType() == null) {
			this.setIsPhysicsField(false);
		} else {
			this.setIsPhysicsField(fieldEntity.getTableType().trim().equals("U"));
		}
		// Uses the same test as above, so filedIsCreated always equals isPhysicsField when built
		// from a DBColumn.
		if (fieldEntity.getTableType() == null) {
			this.setFiledIsCreated(false);
		} else {
			this.setFiledIsCreated(fieldEntity.getTableType().trim().equals("U"));
		}
	}


	private String alias ;//别名

	public String getAlias() {
		return alias;
	}

	public void setAlias(String value) {
		alias = value;
	}
	private String alias2 ;//备用别名
	public String getAlias2() {
		return alias2;
	}
	public void setAlias2(String value) {
		alias2 = value;
	}
	private String title ;//显示名称
	public String getTitle() {
		return title;
	}
	public void setTitle(String value) {
		title = value;
	}
	private String field ;//对应字段 用于系统处理
	public String getfield() {
		return field;
	}
	public void setfield(String value) {
		field = value;
	}
	private int width ;
	public int getwidth() {
		return width;
	}
	public void setwidth(int value) {
		width = value;
	}
	private int rowspan ;
	public int getrowspan() {
		return rowspan;
	}
	public void setrowspan(int value) {
		rowspan = value;
	}
	private int colspan ;
	public int getcolspan() {
		return colspan;
	}
	public void setcolspan(int value) {
		colspan = value;
	}
	private String align ;
	public String getalign() {
		return align;
	}
	public void setalign(String value) {
		align = value;
	}
	private boolean sortable ;//boolean 是否开启
	public boolean getSortable() {
		return sortable;
	}
	public void setSortable(boolean value) {
		sortable = value;
	}
	private boolean resizable ;//boolean 是否开启
	public boolean getresizable() {
		return resizable;
	}
	public void setresizable(boolean value) {
		resizable = value;
	}
	private boolean hidden ;
	public boolean gethidden() {
		return hidden;
	}
	public void sethidden(boolean value) {
		hidden = value;
	}
	private String formatter ;
	public String getformatter() {
		return formatter;
	}
	public void setformatter(String value) {
		formatter = value;
	}
	private String styler ;
	public String getstyler() {
		return styler;
	}
	public void setstyler(String value) {
		styler = value;
	}
	private String editor ;
	public String getEditor() {
		return editor;
	}
	public void setEditor(String value) {
		editor = value;
	}
	private boolean isUnique ;//boolean 是否唯一
	public boolean getIsUnique() {
		return isUnique;
	}
	public void setIsUnique(boolean value) {
		isUnique = value;
	}
	private boolean isPK ;
	public boolean getIsPK() {
		return isPK;
	}
	public void setIsPK(boolean value) {
		isPK = value;
	}
	private boolean isIdentity ;
	public boolean getIsIdentity() {
		return isIdentity;
	}
	public void setIsIdentity(boolean value) {
		isIdentity = value;
	}
	private String id ;
	public String getId() {
		return id;
	}
	public void setId(String value) {
		id = value;
	}
	private String tableName ;
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String value) {
		tableName = value;
	}
	private boolean querySelect ;
	public boolean getQuerySelect() {
		return querySelect;
	}
	public void setQuerySelect(boolean value) {
		querySelect = value;
	}
	private int orderNum;
    public int getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(int value) {
		orderNum = value;
	}
	private boolean search ;//boolean 是否可搜索
	public boolean getSearch() {
		return search;
	}
	public void setSearch(boolean value) {
		search = value;
	}
	private String searchParamter ;
	public String getSearchParamter() {
		return searchParamter;
	}
	public void setSearchParamter(String value) {
		searchParamter = value;
	}
	private String searchCombobox ;
	public String getSearchCombobox() {
		return searchCombobox;
	}
	public void setSearchCombobox(String value) {
		searchCombobox = value;
	}
	private String dataType ;
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String value) {
		dataType = value;
	}
	private boolean required ;//boolean 是否必填
	public boolean getRequired() {
		return required;
	}
	public void setRequired(boolean value) {
		required = value;
	}
	/**
	 * Named theimport because import is a reserved word in Java. Its accessors are getImport and
	 * setImport.
	 */
	private boolean theimport ;//boolean 是否可导入
	public boolean getImport() {
		return theimport;
	}
	public void setImport(boolean value) {
		theimport = value;
	}
	private boolean export ;//boolean 是否导出
	public boolean getExport() {
		return export;
	}
	public void setExport(boolean value) {
		export = value;
	}
	/**
	 * Stored as an int rather than a boolean. The DBColumn constructor sets it to 1 for
	 * primary-key columns and 0 otherwise.
	 */
	private int frozen ;
	public int getFrozen() {
		return frozen;
	}
	public void setFrozen(int value) {
		frozen = value;
	}
	private boolean edit ;//boolean 是否可编辑
	public boolean getEdit() {
		return edit;
	}
	public void setEdit(boolean value) {
		edit = value;
	}
	private boolean isPhysicsField ;//boolean 是否物理字段
	public boolean getIsPhysicsField() {
		return isPhysicsField;
	}
	public void setIsPhysicsField(boolean value) {
		isPhysicsField = value;
	}
	private int gridType ;
	public int getGridType() {
		return gridType;
	}
	public void setGridType(int value) {
		gridType = value;
	}
	private int inputLength ;//int 输入长度
	public int getInputLength() {
		return inputLength;
	}
	public void setInputLength(int value) {
		inputLength = value;
	}
	private int mergeIndexed ;//int 索引字段
	public int getMergeIndexed() {
		return mergeIndexed;
	}
	public void setMergeIndexed(int value) {
		mergeIndexed = value;
	}
	private String creator ;
	public String getCreator() {
		return creator;
	}
	public void setCreator(String value) {
		creator = value;
	}
	
	/**
	 * Starts at the epoch instead of null, so an instance made with the no-arg constructor still
	 * has a date. Both other constructors replace it with the current time.
	 */
	private Date createdTime = new Date(0);
	public Date getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(Date value) {
		createdTime = value;
	}

	/**
	 * Defaults to the epoch in the same way as createdTime, and both constructors overwrite it
	 * with the current time.
	 */
	private Date lastEditTime = new Date(0);
	private String lastEditor ;
	private boolean isHiddenInput;
	private String defaultValue ;
	/**
	 * Set together with isPhysicsField by both constructors. It is false for the three-string
	 * constructor and follows the table-type test for a DBColumn.
	 */
	private boolean filedIsCreated;
	public Date getLastEditTime() {
		return lastEditTime;
	}

	public void setLastEditTime(Date value) {
		lastEditTime = value;
	}

	public String getLastEditor() {
		return lastEditor;
	}

	public void setLastEditor(String value) {
		lastEditor = value;
	}

	public boolean getIsHiddenInput() {
		return isHiddenInput;
	}

	public void setIsHiddenInput(boolean value) {
		isHiddenInput = value;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String value) {
		defaultValue = value;
	}

	public boolean getFiledIsCreated() {
		return filedIsCreated;
	}

	public void setFiledIsCreated(boolean value) {
		filedIsCreated = value;
	}

	private String physicsTable;

	public String getPhysicsTable() {
		return physicsTable;
	}

	public void setPhysicsTable(String value) {
		physicsTable = value;
	}


	/**
	 * The raw database column name, set only by the DBColumn constructor. It stays null for
	 * columns built from a title, field and table name.
	 */
	private String dbField ;

	public String getDbField() {
		return dbField;
	}

	public void setDbField(String dbField) {
		this.dbField = dbField;
	}
}
