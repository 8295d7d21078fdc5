/*
 * Holds one published article or notice as a mutable BaseModel bean: content, summary, photo
 * paths, link settings, audience targeting, a validity window, audit and join flags and display
 * settings. Two fields get values at construction: articleUpdateTime takes whatever
 * DateUtil.getCurrentDate() returns when the object is built, and createdTime starts at new
 * Date(0), the epoch, rather than null. All other fields start null or zero, and accessors assign
 * and return fields directly. The validity window is kept as strings, so no parsing or ordering of
 * start and end happens here.
 */
package com.mibenex.system.security.impl.model;

import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.orm.mapper.BaseModel;

import java.util.Date;

/**
 * Declares no constructor, so the default one runs the two field initializers for
 * articleUpdateTime and createdTime and leaves the rest at null or zero.
 */
public class Article extends BaseModel<Article> {

	/**
	 * 字体大小
	 */
	private int fontSize;

	/**
	 * fontSize, width and height are ints with no range or unit enforced; each reads 0 until set.
	 */
	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	/**
	 * 宽度
	 */
	private int width;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * 高度
	 */
	private int height;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}


	/**
	 * 图标
	 */
	private String icon;

	/**
	 * icon, color and color2 are free strings; no format is checked.
	 */
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	/**
	 * 颜色
	 */
	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
	/**
	 * 边框颜色
	 */
	private String color2;

	public String getColor2() {
		return color2;
	}

	public void setColor2(String color2) {
		this.color2 = color2;
	}
	/**
	 * 文档Code
	 */
	private String articleCode;
	/**
	 * 文档Id
	 */
	private String articleId;
	/**
	 * 标题
	 */
	private String articleTitle;
	/**
	 * 作者
	 */
	private String articleAuthor;
	/** 
	 文档Code
	*/
	public String getArticleCode() {
		return articleCode;
	}

	public void setArticleCode(String value) {
		this.articleCode = value;
	}

	/** 
	 文档Id
	*/
	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String value) {
		this.articleId = value;
	}

	/** 
	 标题
	*/
	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String value) {
		this.articleTitle = value;
	}

	/** 
	 作者
	*/
	public String getArticleAuthor() {
		return articleAuthor;
	}

	public void setArticleAuthor(String value) {
		this.articleAuthor = value;
	}
	/**
	 * Evaluated once per instance, at creation; reading it later without a setter returns the
	 * creation-time value, not the time of the read.
	 */
	private Date articleUpdateTime = DateUtil.getCurrentDate();
	/** 
	 文档正文 网页主内容
	*/
	private String articleContent;
	/** 
	 简介
	*/
	private String articleAbout;
	/** 
	 文档图片路径
	*/
	private String articlePhotoPath;
	/** 
	 文档是否审批
	*/
	private int isAudited;
	/** 
	 排序号
	*/
	private double orderNo;
	/** 
	 信息栏目名称
	*/
	private String functionID;
	/** 
	 信息发布者
	*/
	private String creator;
	/** 
	 文档更新时间
	*/
	public Date getArticleUpdateTime()
	{
		return this.articleUpdateTime;
	}
	/**
	 * Replaces the construction-time value outright, including with null.
	 */
	public void setArticleUpdateTime(Date value)
	{
		this.articleUpdateTime = value;
	}

	/** 
	 文档正文 网页主内容
	*/
	public String getArticleContent()
	{
		return this.articleContent;
	}
	public void setArticleContent(String value)
	{
		this.articleContent = value;
	}

	/** 
	 简介
	*/
	public String getArticleAbout()
	{
		return this.articleAbout;
	}
	public void setArticleAbout(String value)
	{
		this.articleAbout = value;
	}

	/** 
	 文档图片路径
	*/
	public String getArticlePhotoPath()
	{
		return this.articlePhotoPath;
	}
	public void setArticlePhotoPath(String value)
	{
		this.articlePhotoPath = value;
	}

	/** 
	 文档是否审批
	*/
	public int getIsAudited()
	{
		return this.isAudited;
	}
	/**
	 * Any int is accepted; nothing here maps it to a yes or no.
	 */
	public void setIsAudited(int value)
	{
		this.isAudited = value;
	}

	/** 
	 排序号
	*/
	public double getOrderNo()
	{
		// orderNo is a double here, unlike the int order numbers of the other models, so a value
		// such as 1.5 can sort between 1 and 2.
		return this.orderNo;
	}
	public void setOrderNo(double value)
	{
		this.orderNo = value;
	}

	/** 
	 信息栏目名称
	*/
	public String getFunctionID()
	{
		return this.functionID;
	}
	public void setFunctionID(String value)
	{
		this.functionID = value;
	}

	/** 
	 信息发布者
	*/
	public String getCreator()
	{
		return this.creator;
	}
	public void setCreator(String value)
	{
		this.creator = value;
	}
	/**
	 * new Date(0) is zero milliseconds past the epoch, a non-null placeholder, so a null check
	 * never detects an unset time unless setCreatedTime(null) was called.
	 */
	private Date createdTime = new Date(0);
	/** 
	 创建时间
	*/
	public Date getCreatedTime()
	{
		return this.createdTime;
	}
	public void setCreatedTime(Date value)
	{
		this.createdTime = value;
	}

	/** 
	 有效结束时间
	*/
	private String effectiveEndTime;
	/** 
	 有效开始时间
	*/
	private String effectiveStartTime;
	/** 
	 是否参与
	*/
	private int isJoin;
	/** 
	 描述
	*/
	private String description;
	/** 
	 描述KEY
	*/
	private String descriptionKey;
	/** 
	 链接Url
	*/
	private String linkUrl;

	/** 
	 信息类型
	*/
	private String infoType;
	/** 
	 向部门发送至
	*/
	private String toDepartMent;
	/** 
	 向用户阅读
	*/
	private String toUser;
	/** 
	 链接打开显示
	*/
	private String linkTarget;
	/** 
	 链接类型
	*/
	private String linkType;
	/** 
	 是否向所有人发送
	*/
	private int isToAll;
	/** 
	 扩展字符串2
	*/
	private String extStr2;
	/** 
	 扩展字符串3
	*/
	private String extStr3;
	/** 
	 文档图片全路径
	*/
	private String articlePhotoFullPath;

	/** 
	 有效结束时间
	*/
	public String getEffectiveEndTime()
	{
		return this.effectiveEndTime;
	}
	/**
	 * Stored as free text; nothing compares it with effectiveStartTime or checks its format, so an
	 * end before the start is not caught here.
	 */
	public void setEffectiveEndTime(String value)
	{
		this.effectiveEndTime = value;
	}

	/** 
	 有效开始时间
	*/
	public String getEffectiveStartTime()
	{
		return this.effectiveStartTime;
	}
	/**
	 * Kept as a string like the end time, with no parsing.
	 */
	public void setEffectiveStartTime(String value)
	{
		this.effectiveStartTime = value;
	}

	/** 
	 是否参与
	*/
	public int getIsJoin()
	{
		return this.isJoin;
	}
	/**
	 * An int flag like isAudited and isToAll; no allowed values are defined in this class.
	 */
	public void setIsJoin(int value)
	{
		this.isJoin = value;
	}

	/** 
	 描述
	*/
	public String getDescription()
	{
		return this.description;
	}
	public void setDescription(String value)
	{
		this.description = value;
	}

	/** 
	 描述KEY
	*/
	public String getDescriptionKey()
	{
		return this.descriptionKey;
	}
	/**
	 * Stored independently of description; neither is derived from the other.
	 */
	public void setDescriptionKey(String value)
	{
		this.descriptionKey = value;
	}

	/** 
	 链接Url
	*/
	public String getLinkUrl()
	{
		return this.linkUrl;
	}
	public void setLinkUrl(String value)
	{
		this.linkUrl = value;
	}

	/** 
	 信息类型
	*/
	public String getInfoType()
	{
		return this.infoType;
	}
	public void setInfoType(String value)
	{
		this.infoType = value;
	}

	/** 
	 向部门发送至
	*/
	public String getToDepartMent()
	{
		return this.toDepartMent;
	}
	public void setToDepartMent(String value)
	{
		this.toDepartMent = value;
	}

	/** 
	 向用户阅读
	*/
	public String getToUser()
	{
		return this.toUser;
	}
	public void setToUser(String value)
	{
		this.toUser = value;
	}

	/** 
	 链接打开显示
	*/
	public String getLinkTarget()
	{
		return this.linkTarget;
	}
	public void setLinkTarget(String value)
	{
		this.linkTarget = value;
	}

	/** 
	 链接类型
	*/
	public String getLinkType()
	{
		return this.linkType;
	}
	public void setLinkType(String value)
	{
		this.linkType = value;
	}

	/** 
	 是否向所有人发送
	*/
	public int getIsToAll()
	{
		return this.isToAll;
	}
	/**
	 * Kept beside toDepartMent and toUser; this class does not decide which wins when several are
	 * set.
	 */
	public void setIsToAll(int value)
	{
		this.isToAll = value;
	}

	/** 
	 扩展字符串2
	*/
	public String getExtStr2()
	{
		return this.extStr2;
	}
	public void setExtStr2(String value)
	{
		this.extStr2 = value;
	}

	/** 
	 扩展字符串3
	*/
	public String getExtStr3()
	{
		return this.extStr3;
	}
	public void setExtStr3(String value)
	{
		this.extStr3 = value;
	}

	/** 
	 文档图片全路径
	*/
	public String getArticlePhotoFullPath()
	{
		return this.articlePhotoFullPath;
	}
	/**
	 * Held separately from articlePhotoPath; neither path is built from the other here.
	 */
	public void setArticlePhotoFullPath(String value)
	{
		this.articlePhotoFullPath = value;
	}
	/**
	 * 引用实体Id
	 */
	public String getRefEntityId() {
		// The refEntityId field is declared after its accessors, at the end of the class.
		return refEntityId;
	}

	public void setRefEntityId(String refEntityId) {
		this.refEntityId = refEntityId;
	}
	/**
	 * 引用实体Id
	 */
	private String refEntityId;
}
