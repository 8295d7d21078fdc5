package com.mibenex.system.security.impl.model;

import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Persisted description of one data service. Every member is a plain field with an accessor, so
 * nothing is checked, trimmed or defaulted when set. Strings and dates start null.
 */
public class DataService extends BaseModel<DataService> {

	private String id;

	private String creator;

	private Date createdTime;

	private String authorParams ;


	/**
	 * 获取请求类型
	 * @return  返回 
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * 设置请求类型
	 * @param opValue 请求类型
	 */
	public void setRequestType(String opValue) {
		requestType = opValue;
	}

	/**
	 * 获取返回结果
	 * @return  返回 
	 */
	public String getResponseParms() {
		return responseParms;
	}

	/**
	 * 设置返回结果
	 * @param opValue 返回结果
	 */
	public void setResponseParms(String opValue) {
		responseParms = opValue;
	}



	/**
	 * 设置服务编号
	 * @param opValue 服务编号
	 */
	public void setCategoryCode(String opValue) {
		categoryCode = opValue;
	}


	/**
	 * 获取服务编号
	 * @return  返回 
	 */
	public String getCategoryCode() {
		return categoryCode;
	}


	/**
	 * 设置服务名称
	 * @param opValue 服务名称
	 */
	public void setName(String opValue) {
		name = opValue;
	}


	/**
	 * 获取服务名称
	 * @return  返回 
	 */
	public String getName() {
		return name;
	}


	/**
	 * 设置服务地址值
	 * @param opValue 服务地址值
	 */
	public void setCode(String opValue) {
		code = opValue;
	}


	/**
	 * 获取服务地址值
	 * @return  返回 
	 */
	public String getCode() {
		return code;
	}


	/**
	 * 设置服务名称值
	 * @param opValue 服务名称值
	 */
	public void setValue(String opValue) {
		value = opValue;
	}


	/**
	 * 获取服务名称值
	 * @return  返回 
	 */
	public String getValue() {
		return value;
	}


	/**
	 * 设置父节点值
	 * @param opValue 父节点值
	 */
	public void setParentValue(String opValue) {
		parentValue = opValue;
	}


	/**
	 * 获取父节点值
	 * @return  返回 
	 */
	public String getParentValue() {
		return parentValue;
	}


	/**
	 * 设置实现类型
	 * @param opValue 实现类型
	 */
	public void setImplType(String opValue) {
		implType = opValue;
	}


	/**
	 * 获取实现类型
	 * @return  返回 
	 */
	public String getImplType() {
		return implType;
	}


	/**
	 * 设置标记字段
	 * @param opValue 标记字段
	 */
	public void setFlag(String opValue) {
		flag = opValue;
	}


	/**
	 * 获取标记字段
	 * @return  返回 
	 */
	public String getFlag() {
		return flag;
	}


	/**
	 * 设置配置属性  请求参数
	 * @param opValue 配置属性  请求参数
	 */
	public void setConfigProperty(String opValue) {
		configProperty = opValue;
	}


	/**
	 * 获取配置属性  请求参数
	 * @return  返回 
	 */
	public String getConfigProperty() {
		return configProperty;
	}


	/**
	 * 设置备注
	 * @param opValue 备注
	 */
	public void setRemark(String opValue) {
		remark = opValue;
	}


	/**
	 * 获取备注
	 * @return  返回 
	 */
	public String getRemark() {
		return remark;
	}


	/**
	 * 设置最后修改时间
	 * @param opValue 最后修改时间
	 */
	public void setLastModTime(Date opValue) {
		lastModTime = opValue;
	}


	/**
	 * 获取最后修改时间
	 * @return  返回 
	 */
	public Date getLastModTime() {
		return lastModTime;
	}


	/**
	 * 设置最后修改人
	 * @param opValue 最后修改人
	 */
	public void setLastModifier(String opValue) {
		lastModifier = opValue;
	}

	
	/**
	 * 获取最后修改人
	 * @return  返回 
	 */
	public String getLastModifier() {
		return lastModifier;
	}


	public String getAuthorParams() {
		return authorParams;
	}

	public void setAuthorParams(String authorParams) {
		this.authorParams = authorParams;
	}

	private String requestType ;


	private String responseParms ;

	
	private String categoryCode ;

	
	private String name ;

	
	private String code ;

	
	private String value ;

	
	private String parentValue ;

	
	private String implType ;

	
	private String flag ;

	
	private String configProperty ;//请求参数

	
	private String remark ;

	
	private Date lastModTime ;

	
	private String lastModifier ;
    /**
     * createdTime and creator are never filled inside this class. They stay null until a caller
     * sets them.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }



    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessors are spelled getdBSource and setdBSource, so the bean property they expose is
     * "dBSource" exactly as written. Any mapping key must match that case.
     */
    public String getdBSource() {
        return dBSource;
    }

    public void setdBSource(String dBSource) {
        this.dBSource = dBSource;
    }

    private String dBSource ;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    private String sourceType ;

    /**
     * The getter is named getIsEnabled, so JavaBeans introspection reports the property as
     * "isEnabled", not "enabled".
     */
    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * This is a primitive, so a new DataService is disabled (false) until setIsEnabled(true) is
     * called. Unlike the String fields, it can never be null.
     */
    private boolean isEnabled ;
}
