/*
 * Describes one database column: its table, name, label, type, lengths, key and null flags, and
 * default value. Three constructors fill it. The empty one leaves everything to the setters, one
 * takes table, column name and type text, and one parses a column-info row from obColumn.
 * getLength turns the long charLeng into an int by clamping it at Integer.MAX_VALUE.
 */
package com.mibenex.system.security.datagrid;

import com.mibenex.base.core.utils.string.StringUtil;

import java.io.Serializable;

public class DBColumn implements Serializable
{
	private String tableName;
	private String tableDescription;
	private int orderNum;
	private String fieldName;
	private String fieldDescription;
	/**
	 * Set only through setIsIdentity; none of the constructors fill it.
	 */
	private boolean isIdentity;
	private boolean isPK;
	private String dataType;
	private long byteLeng;
	private long charLeng;
	private int digits;
	private boolean isAllowNull;
	private String defaultValue;
	private String tableType;
	private String xtype;
	public DBColumn()
	{
	}
	/**
	 * The column name doubles as the description until setFieldDescription replaces it. Lengths,
	 * flags and the other fields keep Java defaults (0, false, null).
	 */
	public DBColumn(String tableName, String columnName, String dataType)
	{
		setTableName(tableName);
		setFieldName(columnName);
		setFieldDescription(columnName);
		setDataType(dataType);
	}

	/**
	 * Builds a column from obColumn's field name, a type split into name and length, and the
	 * primary-key flag. tableName and fieldDescription are left null.
	 */
	public DBColumn(OceanBaseDBColumn obColumn) {
		setFieldName(obColumn.getField());
		String dataType = "";
		String typeText = obColumn.getType();
		int index =typeText.indexOf("(") ;
		int len = 0;
		// For "decimal(10,2)" the index is 7, typeName is "decimal", lengthPart is "(10,2)", and
		// numStr becomes "10,2" and then "10", so charLeng is 10. The scale after the comma is
		// dropped and digits is not set. For "varchar(255)" charLeng is 255. For "text" dataType
		// is "text" and charLeng stays 0.
		if (typeText.indexOf("(") > -1) {
			String typeName = typeText.substring(0, index);
			String lengthPart = typeText.substring(index, typeText.indexOf(")", index) + 1);
			String numStr = lengthPart.replace("(", "").replace(")", "");
			if(numStr.indexOf(",") > -1){
				String[] arr = numStr.split(",");
				numStr = arr[0];
			}
			// When StringUtil.isNumber rejects the text, len stays 0, and charLeng is still set to
			// that 0 below.
			if (StringUtil.isNumber(numStr)) {
				 len = Integer.valueOf(numStr);
			}
			setCharLeng(len);
			setDataType(typeName);
		}else {
			setDataType(typeText);
		}
		boolean isPk = false;
        // The key text is compared to "PRI" ignoring case, so "pri" also marks a primary key. A
        // null key leaves isPk false.
        if (obColumn.getKey() != null && obColumn.getKey().equalsIgnoreCase("PRI")) {
			isPk = true;
		}
		setIsPK(isPk);
	}

	public String getTableName()
	{
		return tableName;
	}
	public void setTableName(String value)
	{
		tableName = value;
	}

	public String getTableDescription()
	{
		return tableDescription;
	}
	public void setTableDescription(String value)
	{
		tableDescription = value;
	}

	public int getOrderNum()
	{
		return orderNum;
	}
	public void setOrderNum(int value)
	{
		orderNum = value;
	}

	public String getFieldName()
	{
		return fieldName;
	}
	public void setFieldName(String value)
	{
		fieldName = value;
	}

	public String getFieldDescription()
	{
		return fieldDescription;
	}
	public void setFieldDescription(String value)
	{
		fieldDescription = value;
	}

	public boolean getIsIdentity()
	{
		return isIdentity;
	}
	public void setIsIdentity(boolean value)
	{
		isIdentity = value;
	}

	public boolean getIsPK()
	{
		return isPK;
	}
	public void setIsPK(boolean value)
	{
		isPK = value;
	}

	public String getDataType()
	{
		return dataType;
	}
	public void setDataType(String value)
	{
		dataType = value;
	}

	public long getByteLeng()
	{
		return byteLeng;
	}
	public void setByteLeng(long value)
	{
		byteLeng = value;
	}

	public long getCharLeng()
	{
		return charLeng;
	}
	public void setCharLeng(long value)
	{
		charLeng = value;
	}
	/**
	 * Clamps charLeng into int range: a charLeng of 4294967295 returns 2147483647, while 255
	 * returns 255 unchanged.
	 */
	public int getLength()
	{
		if(charLeng > Integer.MAX_VALUE)
			return Integer.MAX_VALUE;
		return (int)charLeng;
	}
	public int getDigits()
	{
		return digits;
	}
	public void setDigits(int value)
	{
		digits = value;
	}

	public boolean getIsAllowNull()
	{
		return isAllowNull;
	}
	public void setIsAllowNull(boolean value)
	{
		isAllowNull = value;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}
	public void setDefaultValue(String value)
	{
		defaultValue = value;
	}

	public String getTableType()
	{
		return tableType;
	}
	public void setTableType(String value)
	{
		tableType = value;
	}

	public String getXtype() {
		return xtype;
	}

	public void setXtype(String xtype) {
		this.xtype = xtype;
	}
}
