/*
 * Holds one tenant's settings as a BaseModel<Tenantor> subclass: login policy flags and limits,
 * branding and display text, validity dates, audit fields and a raw options string, each in a
 * private field behind a plain getter and setter that stores the value as given. The two option
 * methods at the end read that options string and hand it, with an OptionType, to
 * SecurityOptionUtil.getImplOption. They return null when the string is null or empty. Nothing is
 * computed when fields are set, so opts must be set before either option method can return
 * anything but null.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.BaseModel;
import com.mibenex.system.security.ioptions.IOption;
import com.mibenex.system.security.ioptions.Impl.GeneralOption;
import com.mibenex.system.security.ioptions.OptionType;
import com.mibenex.system.security.ioptions.SecurityOptionUtil;

import java.util.Date;

/**
 * A new instance carries only Java defaults until setters run: loginErrLimit, logoWidth,
 * rootMenuCount and orderNo are 0, every boolean is false, and every String and Date is null.
 */
public class Tenantor extends BaseModel<Tenantor>
{
    public Tenantor()
    {
        super();
    }
    /**
     * The setter stores any int as given, keeping 0 and negative values unchanged.
     */
    private int loginErrLimit;

    public int getLoginErrLimit() {
        return loginErrLimit;
    }

    public void setLoginErrLimit(int loginErrLimit) {
        this.loginErrLimit = loginErrLimit;
    }
    /**
     * Under JavaBeans naming, getIsEnabledLoginErrorLock and setIsEnabledLoginErrorLock expose a
     * property named isEnabledLoginErrorLock, matching the field name rather than
     * enabledLoginErrorLock.
     */
    private boolean isEnabledLoginErrorLock;

    public boolean getIsEnabledLoginErrorLock() {
        return isEnabledLoginErrorLock;
    }

    public void setIsEnabledLoginErrorLock(boolean isEnabledLoginErrorLock) {
        this.isEnabledLoginErrorLock = isEnabledLoginErrorLock;
    }


    /**
     * False on a new instance until setTenantIsInital is called.
     */
    private boolean tenantIsInital;

    public boolean getTenantIsInital() {
        return tenantIsInital;
    }
    public void setTenantIsInital(boolean tenantIsInital) {
        this.tenantIsInital = tenantIsInital;
    }
    private int logoWidth;
    public int getLogoWidth() {
        return logoWidth;
    }
    public void setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
    }
    private String id;
    /**
    *getId
    *
    */
    public void setId(String value)
    {
        id = value;
    }
    public String getId()
    {
        return id;
    }
    private String sysName;
    /**
    *getSysName
    *系统名称，前台logo右侧（可不填），多个租户前台展示系统名称
    */
    public void setSysName(String value)
    {
        sysName = value;
    }
    public String getSysName()
    {
        return sysName;
    }
    private String sysAliasName;
    /**
    *getSysAliasName
    *
    */
    public void setSysAliasName(String value)
    {
        sysAliasName = value;
    }
    public String getSysAliasName()
    {
        return sysAliasName;
    }
    private String companyName;
    /**
    *getCompanyName
    *公司名称，左侧logo右侧（可不填），多个租户前台展示公司名称
    */
    public void setCompanyName(String value)
    {
        companyName = value;
    }
    public String getCompanyName()
    {
        return companyName;
    }
    private String logoUrl;
    /**
    *getLogoUrl
    *公司logo图片存放路径，多个租户前台登录页logo展示
    */
    public void setLogoUrl(String value)
    {
        logoUrl = value;
    }
    public String getLogoUrl()
    {
        return logoUrl;
    }
    private String loginImageUrl;
    /**
    *getLoginImageUrl
    *
    */
    public void setLoginImageUrl(String value)
    {
        loginImageUrl = value;
    }
    public String getLoginImageUrl()
    {
        return loginImageUrl;
    }
    /**
     * The note speaks of 0 and 1, while this field holds false or true; a new instance reads
     * false.
     */
    private boolean isEnabled;
    /**
    *getIsEnabled
    *0停用，1启用
    */
    public void setIsEnabled(boolean value)
    {
        isEnabled = value;
    }
    public boolean getIsEnabled()
    {
        return isEnabled;
    }
    private String copyRight;
    /**
    *getCopyRight
    *客户网站版权信息
    */
    public void setCopyRight(String value)
    {
        copyRight = value;
    }
    public String getCopyRight()
    {
        return copyRight;
    }
    private String versionss;
    /**
    *getVersionss
    *
    */
    public void setVersionss(String value)
    {
        versionss = value;
    }
    public String getVersionss()
    {
        return versionss;
    }
    private int rootMenuCount;
    /**
    *getRootMenuCount
    *前台一级菜单显示个数
    */
    public void setRootMenuCount(int value)
    {
        rootMenuCount = value;
    }
    public int getRootMenuCount()
    {
        return rootMenuCount;
    }
    private String serviceHotline;
    /**
    *getServiceHotline
    *
    */
    public void setServiceHotline(String value)
    {
        serviceHotline = value;
    }
    public String getServiceHotline()
    {
        return serviceHotline;
    }


    private boolean isLoginVerifyCheckCode;
    /**
    *getIsLoginVerifyCheckCode
    *
    */
    public void setIsLoginVerifyCheckCode(boolean value)
    {
        isLoginVerifyCheckCode = value;
    }
    public boolean getIsLoginVerifyCheckCode()
    {
        return isLoginVerifyCheckCode;
    }
    private boolean isMobileLogin;
    /**
    *getIsMobileLogin
    *
    */
    public void setIsMobileLogin(boolean value)
    {
        isMobileLogin = value;
    }
    public boolean getIsMobileLogin()
    {
        return isMobileLogin;
    }
    private String webUrl;
    /**
    *getWebUrl
    *网站域名地址
    */
    public void setWebUrl(String value)
    {
        webUrl = value;
    }
    public String getWebUrl()
    {
        return webUrl;
    }
    private int orderNo;
    /**
    *getOrderNo
    *
    */
    public void setOrderNo(int value)
    {
        orderNo = value;
    }
    public int getOrderNo()
    {
        return orderNo;
    }
    /**
     * Raw option text parsed on demand by getAdvancedImplOption and getGeneralOption; its format
     * is whatever SecurityOptionUtil.getImplOption accepts, and nothing here checks it when it is
     * set.
     */
    private String opts;
    public void setOpts(String value)
    {
        opts = value;
    }
    public String getOpts()
    {
        return opts;
    }
    private String remarks;
    /**
    *getRemarks
    *
    */
    public void setRemarks(String value)
    {
        remarks = value;
    }
    public String getRemarks()
    {
        return remarks;
    }
    private Date beginTime;
    /**
    *getBeginTime
    *
    */
    public void setBeginTime(Date value)
    {
        // The Date reference is stored, not copied, so a caller that later mutates the same Date
        // changes beginTime too; setEndTime and setCreatedTime work the same way.
        beginTime = value;
    }
    public Date getBeginTime()
    {
        return beginTime;
    }
    private Date endTime;
    /**
    *getEndTime
    *
    */
    public void setEndTime(Date value)
    {
        endTime = value;
    }
    public Date getEndTime()
    {
        return endTime;
    }
    private String creatorId;
    /**
    *getCreatorId
    *创建者ID
    */
    public void setCreatorId(String value)
    {
        creatorId = value;
    }
    public String getCreatorId()
    {
        return creatorId;
    }
    private Date createdTime;
    /**
    *getCreatedTime
    *创建时间
    */
    public void setCreatedTime(Date value)
    {
        createdTime = value;
    }
    public Date getCreatedTime()
    {
        return createdTime;
    }
    private String tenantName;
    /**
    *getTenantName
    *租户名称
    */
    public void setTenantName(String value)
    {
        tenantName = value;
    }
    public String getTenantName()
    {
        return tenantName;
    }
    private String tenantAliasName;
    /**
    *getTenantAliasName
    *租户别名
    */
    public void setTenantAliasName(String value)
    {
        tenantAliasName = value;
    }
    public String getTenantAliasName()
    {
        return tenantAliasName;
    }
    private String tenantCode;
    /**
    *getTenantCode
    *租户ID代码
    */
    public void setTenantCode(String value)
    {
        tenantCode = value;
    }
    public String getTenantCode()
    {
        return tenantCode;
    }


    /**
     * 获取自定义参数内容
     * @param optionType 参数类型
     * @return
     */
    public IOption getAdvancedImplOption(OptionType optionType)
    {
        // Starts as null and stays null for null or empty opts; otherwise it holds whatever
        // getImplOption returns for optionType. Each call parses opts again, since nothing is
        // cached on the instance.
        IOption option = null;
        // The parser is only reached with non-empty opts. A missing or empty value never reaches
        // SecurityOptionUtil.
        if(!StringUtil.isEmpty(this.getOpts()))
        {
            option = SecurityOptionUtil.getImplOption(optionType,this.getOpts());
        }

        return option;
    }


    /**
     * 获取常规参数内容
     * @return
     */
    public GeneralOption getGeneralOption()
    {
        // Uses the same empty check as getAdvancedImplOption, so null or empty opts gives null
        // without calling the parser.
        GeneralOption option = null;
        if(!StringUtil.isEmpty(this.getOpts()))
        {
            // Asks for OptionType.general and casts the IOption to GeneralOption; the cast
            // succeeds for a GeneralOption or null and throws ClassCastException for any other
            // IOption type.
            option = (GeneralOption) SecurityOptionUtil.getImplOption(OptionType.general,this.getOpts());
        }
        return option;
    }
}
