/*
 * Static helpers for the web layer. They read request parameters, either through RequestUtil's
 * key-only calls or from a request passed in or taken from RequestContext. They copy those
 * parameters onto bean properties by reflection, build SQL WHERE fragments from WhereParmItem
 * lists, and substitute current-user placeholders in text. They also make HTTP calls to other
 * cluster sites to refresh caches, fetch serial numbers and upload files. The only shared state is
 * a per-thread message and the public static file-server path fields, which are joined to a site's
 * base URL.
 */
package com.mibenex.system.security.web;

import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.enums.CommonKeyEnum;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.enums.FormAction;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.BeanUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.F2FileServerUtil;
import com.mibenex.base.core.utils.FileDownUtil;
import com.mibenex.base.core.utils.HttpClientUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.SqlInjectionUtil;
import com.mibenex.base.core.utils.SqlUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.base.core.web.RequestContext;
import com.mibenex.base.core.web.RequestUtil;
import com.mibenex.orm.entity.WhereParmItem;
import com.mibenex.orm.enums.DbType;
import com.mibenex.orm.enums.PrendType;
import com.mibenex.process.org.api.icontext.ICurrentLoginUser;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.impl.iservices.IClusterWebsiteService;
import com.mibenex.system.security.impl.model.ClusterWebsite;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.logging.Log;
import org.apache.ibatis.logging.LogFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

public class WebHelper {

    public static Log log = LogFactory.getLog(WebHelper.class);

    /**
     * 获取当前用户
     *
     * @return
     */
    public static IUser getCurrentUser() {

        return LoginContextHelper.getCurrentWfUser();
    }
    /**
     * 获取当前用户
     * @return
     */
    public static ICurrentLoginUser getCurrentLoginUser() {
        return  LoginContextHelper.getCurrentLoginUser();
    }
    /**
     * Each thread sees only its own value. This class never calls remove, so on pooled threads a
     * value stays until it is overwritten.
     */
    private static final ThreadLocal<String> currentMessage = new ThreadLocal<String>();

    public static String getCurrentMessage() {
        return currentMessage.get();
    }

    public static void setCurrentMessage(String value) {
        currentMessage.set(value);
    }


    //region Request



    /**
     * 获取FormAction
     * @return
     */
    public static FormAction getFormAction() {
        String formAction = RequestUtil.getString("formAction");
        // Every '#' is removed before the enum lookup, so "#edit" is looked up as "edit". A null
        // or blank value skips the replace and goes to getEnumFromString unchanged.
        if (!StringUtil.isNullOrWhiteSpace(formAction)) {
            formAction = formAction.replace("#", "");
        }
        return FormAction.getEnumFromString(formAction);
    }


    public static String getKeyId() {
        // A missing parameter comes back as an empty string rather than null, so callers can call
        // string methods on the result directly.
        String keyId = RequestUtil.getString("keyId");
        if (keyId == null) {
            return "";
        }
        return keyId;
    }

    public static String getMainTable() {
        // Same null-to-empty rule as getKeyId, applied to the mainTable parameter.
        String mainTable = RequestUtil.getString("mainTable");
        if (mainTable == null) {
            return "";
        }
        return mainTable;
    }

    /**
     * 获取HttpRequest参数
     * @param request
     * @param key
     * @param defaultValue
     * @return
     */
    public static String query(HttpServletRequest request, String key, String defaultValue) {
        // Whatever RequestUtil returns, null is turned into an empty string, so none of the three
        // query overloads ever hands null to its caller.
        String value = RequestUtil.getString(request, key, defaultValue);
        if (value == null) {
            return "";
        }
        return value;
    }
    public static String query(String key, String defaultValue) {
        String value = RequestUtil.getString(key, defaultValue);
        if (value == null) {
            return "";
        }
        return value;
    }

    public static String query(String key) {
        String value = RequestUtil.getString(key);
        if (value == null) {
            return "";
        }
        return value;
    }
    public static boolean queryBoolean(String key) {
        // The boolean, Integer and long readers pass straight through to RequestUtil with no
        // null-to-empty normalization, so missing or unparsable values behave however RequestUtil
        // defines.
        return RequestUtil.getBoolean(key);
    }
    public static boolean queryBoolean(String key, boolean defaultValue) {
        return RequestUtil.getBoolean(key, defaultValue);
    }


    public static Integer queryInt(String key) {
        return RequestUtil.getInt(key);
    }
    public static Integer queryInt(String key, int defaultValue) {
        return RequestUtil.getInt(key, defaultValue);
    }
    public static long queryLong(String key) {
        return RequestUtil.getLong(key);
    }

    public static <T> T queryEntity(T entity) {
        // The short overloads bind with no character filtering and no excluded properties.
        return queryEntity(entity,false,null);
    }
    public static <T> T queryEntity(HttpServletRequest request, T entity) {
        return queryEntity(request, entity,false,null);
    }
    /**
     * 通过反射为对象的所有属性赋值
     * @param entity  输出的对象
     * @param filter 是否过滤URL中的特殊字符
     * @param notPackagePropertyList 不需要赋值的属性名称列表
     * @param <T>
     * @return
     */
    public static <T> T queryEntity(T entity,boolean filter,List<String> notPackagePropertyList) {
        // The request comes from RequestContext, so this overload needs a request bound to the
        // current context.
        HttpServletRequest request = RequestContext.getHttpServletRequest();
        return queryEntity(request,entity,filter,notPackagePropertyList);
    }
    /**
     * For each bean property it finds a request parameter whose name matches ignoring case, reads
     * that value and converts it by property type before setting it through BeanUtil. Properties
     * with no matching parameter keep their current value, and properties named in
     * notPackagePropertyList are never touched.
     */
    public static <T> T queryEntity(HttpServletRequest request,T entity,boolean filter,List<String> notPackagePropertyList) {

        String propertyName = "";
        String value = "";

        PropertyDescriptor[] properties = BeanUtil.getPropertyUtils().getPropertyDescriptors(entity);
        entity.getClass().getSimpleName();

        //获取所有参数名称
        List<String> params = new ArrayList<String>();
        // Parameter names are collected once, so each property lookup scans this list instead of
        // enumerating the request again.
        Enumeration enumParm = request.getParameterNames();
        String name;
        while (enumParm.hasMoreElements()) {
            name = (String) enumParm.nextElement();
            params.add(name);
        }
        for (PropertyDescriptor property : properties) {
            //获取属性的名字
            propertyName = property.getName();
            // The value is reset for each property so a value from the previous property cannot
            // carry over.
            value = "";
            //不需要赋值的属性名称
            if (notPackagePropertyList != null && notPackagePropertyList.contains(propertyName)) {
                continue;
            }
            boolean isExist = false;
            String key = "";
            for (String parmKey : params) {
                // The first matching parameter in request order wins, and case is ignored, so a
                // parameter "UserName" fills the property "userName". Its exact spelling is kept
                // in key for the reads below.
                if (parmKey.toLowerCase().equalsIgnoreCase(propertyName.toLowerCase())) {
                    isExist = true;
                    key = parmKey;
                    break;
                }
            }
            if (!isExist) {
                continue;
            }
            //非常重要，判断字段属性是否为整形 如果存在NULL值强转会报错
            if (property.getPropertyType().equals(Integer.class) ||
                    property.getPropertyType().toString().equalsIgnoreCase("int")) {
                // This branch neither trims nor filters the value.
                value = BeanUtil.isNotEmpty(RequestUtil.getString(request,key)) ? RequestUtil.getString(request,key).toString() : "0";
            } else {
                // With filter on, quote, comma, parenthesis, semicolon and double-quote characters
                // are stripped. Otherwise the value is only trimmed.
                if (filter) {
                    value = RequestUtil.getString(request,key);
                    value = filterValue(value);
                } else {
                    value = RequestUtil.getString(request,key);
                    value = StringUtil.trim(value);
                }

            }
            // A non-blank Byte value is parsed as an int and handed to BeanUtil as an Integer,
            // leaving the narrowing to BeanUtil. A blank Byte value falls through to the general
            // setter at the end.
            if (!StringUtil.isNullOrWhiteSpace(value) && property.getPropertyType().equals(Byte.class)) {
                int byteValue = Integer.parseInt(value);
                BeanUtil.setProperty(entity, property.getName(),byteValue);
                continue;
            }
            // A blank date is stored as 1970-01-01 rather than null. Any other value goes through
            // DateUtil.convertToDateTime.
            if (property.getPropertyType().equals(Date.class)) {
                if (StringUtil.isNullOrWhiteSpace(value)) {
                    BeanUtil.setProperty(entity, property.getName(), DateUtil.convertToDate("1970-01-01"));
                    continue;
                }
                BeanUtil.setProperty(entity, property.getName(), DateUtil.convertToDateTime(value));
                continue;
            }
            // Strings and all other property types are set from the text value, and any conversion
            // is left to BeanUtil.setProperty.
            BeanUtil.setProperty(entity, property.getName(), value);
        }
        return entity;
    }


    public static List<String> getKeyIds() {
        return getKeyIds("keyId");
    }

    public static List<String> getKeyIds(String parmName) {
        List<String> list = new ArrayList<String>();
        String keyIds = RequestUtil.getString(parmName);
        // A blank or missing parameter yields an empty list, never null.
        if (StringUtil.isNullOrWhiteSpace(keyIds)) {
            return list;
        }
        // A comma-separated value is split by CollectionUtil, so "a,b,c" gives three ids. A value
        // without a comma becomes a one-element list.
        if (keyIds.indexOf(",") > -1) {
            list = CollectionUtil.stringToIList(keyIds, ",");
        } else {
            list.add(keyIds);
        }
        return list;
    }

    /// <summary>
    /// Create the Where Condition Sql
    /// </summary>
    public static String whereCreate(List<WhereParmItem> parmItemList, boolean isApendWhere) {
        // Each item that resolves to a non-blank value adds one condition, and conditions are
        // joined with " and ". With isApendWhere true and no item producing a condition, the
        // result is just " where ".
        StringBuilder whereStr = new StringBuilder();
        if (isApendWhere) {
            whereStr.append(" where ");
        }
        // This stays false until the first condition has been written, so the first condition gets
        // no leading "and".
        boolean haveAnd = false;
        String key;
        String column;
        String value;
        for (WhereParmItem item : parmItemList) {

            key = item.getParmKey();
            column = item.getColumnName();

            // The column name searchfields is a placeholder: the real column list is read from the
            // request parameter of that name. It must be comma-separated identifiers of word
            // characters and dots, such as "t.name, t.code", or the item is skipped.
            if (column.equalsIgnoreCase(CommonKeyEnum.searchfields.toString())) {
                column = RequestUtil.getString(CommonKeyEnum.searchfields.toString());
                if (column == null || !column.matches("\\s*[\\w.]+\\s*(,\\s*[\\w.]+\\s*)*")) {
                    continue;
                }
            }


            // A value set on the item takes priority. Otherwise the request parameter named by
            // parmKey is used, and a blank result drops the item.
            value = !StringUtil.isNullOrWhiteSpace(item.getValue()) ? item.getValue() : RequestUtil.getString(key);
            if (StringUtil.isNullOrWhiteSpace(value)) {
                continue;
            }
            // Every value passes through SqlInjectionUtil.filterKeywordInject before it is
            // concatenated into the SQL text below.
            value = SqlInjectionUtil.filterKeywordInject(value);

            if (haveAnd) {
                whereStr.append(" and ");
            }
            if (item.getPrendType().equals(PrendType.like)) {
                // Column name with value abc gives " name like '%abc%'".
                whereStr.append(StringUtil.format(" {0} like '%{1}%'", column, value));
            } else if (item.getPrendType().equals(PrendType.equal)) {
                whereStr.append(StringUtil.format(" {0} = '{1}'", column, value));
            } else if (item.getPrendType().equals(PrendType.likeOrfields)) {
                //多字段模糊查询
                String temSql = "(";
                // One like test is built per listed column, and the tests are joined with or
                // inside parentheses. Columns "a,b" with value x give "( a like '%x%'  or  b like
                // '%x%' )".
                String[] arr = column.split(",");
                int index = 0;
                int n = arr.length;
                for (String sfield : arr) {
                    index++;
                    temSql += StringUtil.format(" {0} like '%{1}%' ", sfield, value);
                    if (index != n) {
                        temSql += " or ";
                    }
                }
                temSql += ")";
                whereStr.append(temSql);
            } else if (item.getPrendType().equals(PrendType.In)) {
                // A value with no single quote is turned into a quoted list by
                // CollectionUtil.stringsToSinglequoteString. A value that already contains a quote
                // is placed inside in(...) as it is.
                if (value.indexOf("'") == -1) {
                    value = CollectionUtil.stringsToSinglequoteString(value);
                }
                whereStr.append(StringUtil.format(" {0} in ({1})", column, value));
            } else if (item.getPrendType().equals(PrendType.bigEqual)) {
                // The database type is compared without regard to case. Only Oracle DateTime
                // columns get the value wrapped by SqlUtil.convertToOracleDateTimeValue; every
                // other case is a quoted literal.
                if (item.getDataType().equals(DbType.DateTime) && AppConfig.getDbType().toUpperCase().equals(DalType.oracle.toString().toUpperCase())) {
                    whereStr.append(StringUtil.format(" {0} >= {1} ", column, SqlUtil.convertToOracleDateTimeValue(value)));
                } else {
                    whereStr.append(StringUtil.format(" {0} >= '{1}' ", column, value));
                }
            } else if (item.getPrendType().equals(PrendType.smallEqual)) {
                if (item.getDataType().equals(DbType.DateTime)) {
                    value = StringUtil.trim(value);
                    // A DateTime value shorter than 12 characters is treated as date-only and
                    // extended to 23:59:59, so the upper bound covers the whole day. A
                    // ten-character yyyy-MM-dd value gets the suffix; a value that already has a
                    // time does not.
                    if (value.length() < 12) {
                        value += " 23:59:59";
                    }
                }
                if (item.getDataType().equals(DbType.DateTime) && AppConfig.getDbType().toUpperCase().equals(DalType.oracle.toString().toUpperCase())) {
                    whereStr.append(StringUtil.format(" {0}<={1} ", column, SqlUtil.convertToOracleDateTimeValue(value)));
                } else {
                    whereStr.append(StringUtil.format("  {0}<='{1}'", column, value));
                }
            } else if (item.getPrendType().equals(PrendType.bowteen)) {
                // This branch handles types other than Date and DateTime. It splits on "~", and a
                // single value serves as both bounds: "10~20" gives col>='10' and col<='20', while
                // "5" gives col>='5' and col<='5'.
                if (!item.getDataType().equals(DbType.DateTime) && !item.getDataType().equals(DbType.Date)) {    //如果是日期时间类型，需要做处理
                    String[] valueArr = value.split("~");
                    whereStr.append(StringUtil.format(" {0}>='{1}' and {0}<='{2}'  ", column, valueArr[0].trim(), valueArr[valueArr.length > 1 ? 1 : 0].trim()));
                } else {
                    boolean isOracle = AppConfig.getDbType().equalsIgnoreCase(DalType.oracle.toString());
                    // Date ranges accept "~" or, failing that, "," as the separator. Only the
                    // upper bound is padded to 23:59:59 when shorter than 12 characters, and the
                    // lower bound is used as entered.
                    String[] valueArr = value.indexOf("~") > -1 ? value.split("~"):value.split(",");
                    String v1 = valueArr[0].trim();
                    String v2 = valueArr[valueArr.length > 1 ? 1 : 0].trim();
                    v2 = v2.length() < 12 ? v2 + " 23:59:59" : v2;

                    if (isOracle) {
                        v1 = SqlUtil.convertToOracleDateTimeValue(v1);
                        v2 = SqlUtil.convertToOracleDateTimeValue(v2);
                        whereStr.append(StringUtil.format(" {0}>={1} and {0}<={2}  ", column, v1, v2));
                    } else {
                        whereStr.append(StringUtil.format(" {0}>='{1}' and {0}<='{2}'  ", column, v1, v2));
                    }
                }
            }
            // Set after each processed item so the next condition is prefixed with " and ".
            haveAnd = true;
        }
        return whereStr.toString();
    }
    /**
     * Returns an empty string for null. Otherwise it removes every ' , ( ) ; and " character, then
     * trims spaces, so "O'Brien (x)" becomes "OBrien x".
     */
    public static String filterValue(String strFilter) {
        if (strFilter == null) {
            return "";
        }
        String returnValue = strFilter;
        String[] filterChar = new String[]{"'", ",", "(", ")", ";", "\""};
        for (int i = 0; i < filterChar.length; i++) {
            returnValue = returnValue.replace(filterChar[i], "");
        }
        return StringUtil.trim(returnValue, " ");
    }


    //endregion Request


    /**
     * 判断参数中是否有为null或空白的值
     * @param strArr
     * @return
     */
    public static boolean isEmpty(String...strArr){
        // Returns true as soon as any argument is null or whitespace, and false when every
        // argument has text or no arguments are given.
        for(String s:strArr){
            if(StringUtil.isNullOrWhiteSpace(s))
                return  true;
        }
        return  false;
    }

    //重定向到一个地址
    public static void redirect(HttpServletResponse resp, String url) {
        try {
            // An IOException is only printed, not rethrown, so the caller carries on as if the
            // redirect had been sent.
            resp.sendRedirect(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获得当前请求的页面路径
     *
     * @return
     */
    public static String getPagePath() {
        if (RequestContext.getHttpServletRequest() != null) {
            // The result keeps the last "/" and everything after it, so "/myWeb/login.jsp" gives
            // "/login.jsp". Without a bound request the method returns an empty string.
            String url = RequestContext.getHttpServletRequest().getRequestURI();        //返回请求  /myWeb/login.jsp
            int sIndex = url.lastIndexOf("/");
            int eIndex = url.lastIndexOf("?");
            if (eIndex == -1) {
                return url.substring(sIndex);
            }
            return url.toString().substring(sIndex, eIndex);
        } else {
            return "";
        }
    }


    /**
     * 获得当前应用访问的路径
     */
    public static String getHostWebUrl() {
        if (RequestContext.getHttpServletRequest() != null) {
            // The context path, such as "/myWeb", or an empty string when no request is bound.
            return RequestContext.getHttpServletRequest().getContextPath();        //返回应用路径  /myWeb
        } else {
            return "";
        }

    }

    public static void responceImage(HttpServletResponse response, String fileName) throws IOException {
        // Thin pass-throughs to FileDownUtil and HttpClientUtil, kept here so callers need only
        // this class.
        FileDownUtil.responceImage(fileName,response);
    }

    public static  String httpPost(String url,Map<String,String> params,Map<String,String> heads)
    {
       return HttpClientUtil.post(url,params,heads);
    }
    public static  String httpGet(String url,Map<String,String> params,Map<String,String> heads)
    {
        return HttpClientUtil.get(url,params,heads);
    }



    /**
     * 判断MVC URL是否忽略权限
     *
     * @param url
     * @return
     */
    public static boolean isIgnoreAuthMvcAction(String url) {
        // The URL is lowercased first, so every test below ignores case. An empty URL counts as
        // exempt.
        url = url.toLowerCase();
        if (url.equals("")) {
            return true;
        }
        // These are prefix tests with startsWith, so any path beginning with one of these strings,
        // including longer names, is exempt from the permission check.
        if (url.startsWith("/resources")) {
            return true;
        }
        if (url.startsWith("/wapi")) {
            return true;
        }
        if (url.startsWith("/webapi")) {
            return true;
        }

        if (url.startsWith("/login")) {
            return true;
        }
        if (url.startsWith("/workflow/public")) {
            return true;
        }
        List<String> list = new ArrayList<String>();

        // These entries both begin with "/login", which the prefix test above already accepts.
        list.add("/login/login");
        list.add("/login/mobileLogin");

        if (list.contains(url)) {
            return true;
        }

        return false;
    }





    /**
     * 通过用户内容进行替换变量，不需要个业务字段再判断用户变量，替换值不加引号，例如：#CurrentUserId#,可以用于SQL SELECT where 语句等等
     *
     * @param content 需要进替换的内容
     * @return
     */
    public static String translationCurrentUserVarsUnSymbol(String content, IUser iUser) {
        return translationCurrentUserVars(content, iUser, false, null);
    }

    /**
     * 通过用户内容进行替换变量，不需要个业务字段再判断用户变量，并且替换值加单引号，例如：#CurrentUserId#,可以用于SQL SELECT where 语句等等
     *
     * @param content 需要进替换的内容
     * @return
     */
    public static String translationCurrentUserVars(String content, IUser iUser) {
        return translationCurrentUserVars(content, iUser, true, null);
    }

    /**
     * 通过用户内容进行替换变量，不需要个业务字段再判断用户变量，例如：#CurrentUserId#；
     * #变量#替换时值两边加targetSymbol，$变量$替换时不加。
     *
     * @param content      需要进替换的内容
     * @param isNeedSymbol 是否需要加符号，为false时不加
     * @param targetSymbol 加在值两边的符号，为空时默认单引号
     * @return
     */
    public static String translationCurrentUserVars(String content, IUser iUser, boolean isNeedSymbol, String targetSymbol) {
        // A true isNeedSymbol with an empty symbol defaults to a single quote, and a given symbol
        // is used as it is. A false isNeedSymbol forces an empty symbol, so #X# and $X$ then
        // produce the same text.
        if (isNeedSymbol && StringUtil.isEmpty(targetSymbol)) {
            targetSymbol = "'";
        } else if (!isNeedSymbol) {
            targetSymbol = "";
        }
        //单引号包值时（SQL），值中的单引号转义
        final boolean isSqlQuote = "'".equals(targetSymbol);
        java.util.function.UnaryOperator<String> q = v -> isSqlQuote && v != null ? v.replace("'", "''") : v;
        // Each variable has two forms: #X# is wrapped in the symbol and $X$ is bare. A user id 42
        // with quoting gives '42' for #CurrentUserId# and 42 for $CurrentUserId$.
        content = content.replace("#CurrentUserId#", StringUtil.format("{0}{1}{0}", targetSymbol, iUser.getUserId())).replace("$CurrentUserId$", iUser.getUserId());
        content = content.replace("#CurrentAccount#", StringUtil.format("{0}{1}{0}", targetSymbol, q.apply(iUser.getAccount()))).replace("$CurrentAccount$", q.apply(iUser.getAccount()));
        content = content.replace("#CurrentRealName#", StringUtil.format("{0}{1}{0}", targetSymbol, q.apply(iUser.getRealName()))).replace("$CurrentRealName$", q.apply(iUser.getRealName()));
        content = content.replace("#CurrentTenantId#", StringUtil.format("{0}{1}{0}", targetSymbol, iUser.getTenantId())).replace("$CurrentTenantId$", iUser.getTenantId());
        content = content.replace("#CurrentOrgId#", StringUtil.format("{0}{1}{0}", targetSymbol, iUser.getOrgId())).replace("$CurrentOrgId$", iUser.getOrgId());
        content = content.replace("#CurrentOrgName#", StringUtil.format("{0}{1}{0}", targetSymbol, q.apply(iUser.getOrgName()))).replace("$CurrentOrgName$", q.apply(iUser.getOrgName()));
        content = content.replace("#CurrentDate#", StringUtil.format("{0}{1}{0}", targetSymbol, DateUtil.getCurrentDateStr())).replace("$CurrentDate$", DateUtil.getCurrentDateStr());
        content = content.replace("#CurrentDateTime#", StringUtil.format("{0}{1}{0}", targetSymbol, DateUtil.getCurrentDateTime())).replace("$CurrentDateTime$", DateUtil.getCurrentDateTime());

        // The millisecond timestamp is read once, so both forms get the same value. The date and
        // time variables above call DateUtil separately for each form.
        String currentDateTimeSSS = DateUtil.getCurrentDateTimeSSS();
        content = content.replace("#yyyyMMddhhmmssSSS#", StringUtil.format("{0}{1}{0}", targetSymbol, currentDateTimeSSS)).replace("$yyyyMMddhhmmssSSS$", currentDateTimeSSS);


        //补充变量
        content = content.replace("#CurrentUserRealName#", StringUtil.format("{0}{1}{0}", targetSymbol, q.apply(iUser.getRealName()))).replace("$CurrentUserRealName$", q.apply(iUser.getRealName()));
        content = content.replace("#CurrentUserAccount#", StringUtil.format("{0}{1}{0}", targetSymbol, q.apply(iUser.getAccount()))).replace("$CurrentUserAccount$", q.apply(iUser.getAccount()));
        content = content.replace("#Date#", StringUtil.format("{0}{1}{0}", targetSymbol, DateUtil.getCurrentDateStr())).replace("$Date$", DateUtil.getCurrentDateStr());
        content = content.replace("#DateTime#", StringUtil.format("{0}{1}{0}", targetSymbol, DateUtil.getCurrentDateTime())).replace("$DateTime$", DateUtil.getCurrentDateTime());

        // Extra user properties are applied after the built-in names. A key that repeats a
        // built-in name therefore finds its placeholder already replaced.
        if (iUser.getOtherProperty() != null && iUser.getOtherProperty().size() > 0) {
            Map<String, String> map = iUser.getOtherProperty();
            for (String key : map.keySet()) {
                content = content.replace("#" + key + "#", targetSymbol + q.apply(map.get(key)) + targetSymbol).replace("$" + key + "$", q.apply(map.get(key)));
            }
        }
        return content;
    }



    public static String translationRequestUrlParameters(String content, HttpServletRequest request) {

        List<String> parmName = RequestUtil.getParameterNames(request);
        for (String name : parmName) {
            String pv = RequestUtil.getString(request, name);
            // String.replace changes every occurrence of "@name", and nothing marks where the name
            // ends, so the text only has to start with the parameter name to match.
            content = content.replace("@" + name, pv);
        }

        return content;
    }


    /**
     * Relative file-server paths joined to a site base URL. uploadToHttpFileServer appends
     * uploadUrl to its webUrl, so webUrl should not end with "/".
     */
    public static String uploadUrl = "/webapi/fileServer/fileUpload/";
    public static String downloadUrl = "/webapi/fileServer/downloadFile/";
    public static String getShowImageUrl = "/webapi/fileServer/getShowImage/";

    public static String uploadToHttpFileServer(String webUrl, String pathType, String uploadType, HttpServletRequest request, HttpServletResponse response) {
        // The request must be a MultipartHttpServletRequest, or the cast throws
        // ClassCastException. The file is read from the form field "fileUpload".
        MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
        MultipartFile fileUpload = mRequest.getFile("fileUpload");//页面控件的文件流；

        String jsonResult = "";
        // A missing or empty file returns a failure JSON result without contacting the remote
        // server.
        if (fileUpload == null || fileUpload.isEmpty()) {
            jsonResult = JsonHelper.outResult(false, "上传失败,没有选择上传文件");
            return jsonResult;
        }
        HashMap<String, InputStream> files = new HashMap<>();
        try {
            // Files are keyed by their original name. If the stream cannot be opened, the error is
            // printed and the upload goes ahead with an empty map.
            files.put(fileUpload.getOriginalFilename(), fileUpload.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String authorJson = "";
        //远程文件上传
        try {
            //认证信息暂不使用
            authorJson = "";
            // Values are inserted into the parameter text unescaped: uploadType img and pathType
            // doc give {uploadType:"img",pathType:"doc"}.
            String parmJson = StringUtil.format("{uploadType:\"{0}\",pathType:\"{1}\"}", uploadType, pathType);
            jsonResult = F2FileServerUtil.uploadToRemoteServer(authorJson, parmJson, files, webUrl + uploadUrl);

        } catch (Exception e) {
            // Any exception from the remote upload is turned into a failure JSON result instead of
            // being thrown.
            jsonResult = JsonHelper.outResult(false, "上传失败无法获取authorJson");
        }
        return jsonResult;
    }



    public static String refreshClusterCache(String tokenKey, String token) throws Exception {
        // Every "AppSystem" site from the cluster table receives a POST with cacheName=all and the
        // token sent in a header named by tokenKey.
        IClusterWebsiteService service = AppUtil.getBean(IClusterWebsiteService.class);
        List<ClusterWebsite> list = service.getListBySiteType("AppSystem");
        Map<String, String> heads = new HashMap<String, String>();
        heads.put(tokenKey, token);
        Map<String, String> params = new HashMap<String, String>();
        params.put("cacheName", "all");
        StringBuilder resultMsg = new StringBuilder();
        //没有子系统站点需要刷新集群缓存调用
        if (CollectionUtil.isNullOrWhiteSpace(list)) {
            // With no sites configured, success is returned without any remote call.
            return JsonHelper.outResult(true, "无集群站点配置，本站点缓存已刷新");
        }
        boolean notCluster = true;
        for (ClusterWebsite clusterWebsite : list) {
            // Only an isEnable value of exactly 1 counts as enabled, and only enabled sites are
            // called.
            if (clusterWebsite.getIsEnable() != 1) {
                continue;
            }
            notCluster = false;
            String url = clusterWebsite.getWebSiteUrl();
            String fullUrl = url + "/rest/api/processEnactmentApi/refreshCache/";
            String jsonResult = HttpClientUtil.post(fullUrl, params, heads);
            // Each reply must be JSON with a msg field. Replies are collected as "site
            // name:msg<br/>", and the overall result is success whatever the sites answer.
            JSONObject jsonObject = JSONObject.parseObject(jsonResult);
            resultMsg.append(clusterWebsite.getWebSiteName() + ":" + jsonObject.getString("msg"));
            resultMsg.append("<br/>");
        }
        // notCluster stays true when every configured site is disabled.
        if (notCluster) {
            resultMsg.append("无可用的集群站点需要刷新，本站点缓存已刷新");
        }
        return JsonHelper.outResult(true, resultMsg.toString());
    }


    public static String getClusterSerialNumber(String counterCode, String funcitonName, String token) throws Exception {
        String jsonResult = "";
        // The name of the token header comes from an AppConfig setting rather than from the
        // caller.
        String TOKEN_KEY = AppConfig.getApp("f2bpmTokenKey");
        IClusterWebsiteService service = AppUtil.getBean(IClusterWebsiteService.class);
        List<ClusterWebsite> list = service.getListBySiteType("MainSite");
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> heads = new HashMap<String, String>();
        heads.put(TOKEN_KEY, token);

        params.put("counterCode", counterCode);
        //不存在统一主站点
        if (CollectionUtil.isNullOrWhiteSpace(list)) {
            jsonResult = JsonHelper.outResult(false, "找不到统一主站点，请检查集群站点管理的配置");
            return jsonResult;
        }
        // Only the first "MainSite" entry is called, and its isEnable flag is not checked. The
        // POST sends counterCode to /workflow/security/serialNum/ followed by funcitonName, and
        // the remote JSON is returned unchanged.
        ClusterWebsite clusterWebsite = list.get(0);
        String url = clusterWebsite.getWebSiteUrl();
        String fullUrl = url + "/workflow/security/serialNum/" + funcitonName;
        jsonResult = HttpClientUtil.post(fullUrl, params, heads);
        return jsonResult;
    }

}
