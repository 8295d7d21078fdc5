/*
 * Holds one selector entry: an id, a name, a jsMethod string, a short isSystem flag, a confKey and
 * a remark. Each accessor reads or writes its field directly, so strings start null and isSystem
 * starts at 0.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

public class SelectorDailog extends BaseModel<SelectorDailog>
{

	
	//region 属性字段	

	/** 
	 Id
	*/
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}
	/** 
	 名称
	*/	
	private  String name;

/** 
 名称
*/	
	public  void  setName(String value)
	{
		this.name = value;
	}
	/** 
 名称
*/	
	public String getName() {
		return name;
	}				
	
	/** 
	 调用函数
	*/	
	private  String jsMethod;

/** 
 Js调用函数
*/	
	public  void  setJsMethod(String value)
	{
		this.jsMethod = value;
	}
	/** 
 Js调用函数
*/	
	public String getJsMethod() {
		return jsMethod;
	}				
	
	/** 
	 系统内置
	*/	
	private  short isSystem;

/** 
 系统内置
*/	
	public  void  setIsSystem(short value)
	{
		// Because the parameter is a short, setIsSystem(1) does not compile; callers must pass
		// (short) 1.
		this.isSystem = value;
	}
	/** 
 系统内置
*/	
	public short getIsSystem() {
		return isSystem;
	}				
	
	/** 
	 关联配置
	*/	
	private  String confKey;

/** 
 关联配置
*/	
	public  void  setConfKey(String value)
	{
		this.confKey = value;
	}
	/** 
 关联配置
*/	
	public String getConfKey() {
		return confKey;
	}				
	
	/** 
	 备注
	*/	
	private  String remark;

/** 
 备注
*/	
	public  void  setRemark(String value)
	{
		this.remark = value;
	}
	/** 
 备注
*/	
	public String getRemark() {
		return remark;
	}				
	
}
