package com.mibenex.system.security.dataAction;

/**
 * SQL 操作类型
 */
public  enum SqlActionEnum
{
	/**
	 * 判断存在
	 */
	Exist,
	/**
	 * 无论什么数量都获得结果
	 */
	Select,
	/**
	 * 插入
	 */
	Insert,
	/**
	 * Update
	 */
	Update,
	/**
	 * 删除
	 */
	Delete,
	/**
	 * 分页查询
	 */
	PaperSelect;
	public int getValue()
	{
		return this.ordinal();
	}

	public static SqlActionEnum forValue(int value)
	{
		return values()[value];
	}
}
