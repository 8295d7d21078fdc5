/*
 * Looks up a stored data service by code and substitutes caller parameters and current-user
 * variables into its stored text. It then either runs the result as SQL on a database or sends it
 * as a URL to an HTTP endpoint. Both paths return a JSON object with success, msg, code and data
 * keys. getBindedParmSqlByCode does the shared substitution. excuteDataService picks
 * requestRemoteDB or requestRemoteRest from the source type. Failure paths call writeLog, which
 * formats the details for that source type and catches its own exceptions.
 */
package com.mibenex.system.security.dataAction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.AssemblyUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.HttpClientUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.process.org.api.integrate.imodel.IUser;
import com.mibenex.system.security.impl.iservices.IDataServiceService;
import com.mibenex.system.security.impl.model.DataService;
import com.mibenex.system.security.interfaces.IMapAssembly;
import com.mibenex.system.security.utils.JDBCUtils;
import com.mibenex.system.security.utils.LogRestAccessUtil;
import com.mibenex.system.security.utils.LogUtil;
import com.mibenex.system.security.web.WebHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataServiceAction {
    /**
     * 数据服务-SQL模块使用
     * 根据数据服务编码code以及传入的变量组，获取获得SQL字符串；
     * @param code 数据服务模块对应编码
     * @param parms 变量组
     * @param currUser 当前操作用户
     * @return 最终sql字符串，获取为空，则说明未找到该数据编码
     */
    public static String getBindedParmSqlByCode(String code, Map<String, String> parms, IUser currUser){
        // The service bean is fetched from the application context on every call. An unknown code
        // returns "" rather than null.
        IDataServiceService dataService = AppUtil.getBean(IDataServiceService.class);
        DataService def = dataService.getModelByCode(code);
        if (def == null)
            return "";
        return getBindedParmSqlByCode(def,parms,currUser);
    }//end fun

    /**
     * 数据服务-SQL模块使用
     * 根据数据服务对象以及传入的变量组，获取获得SQL字符串；
     * @param def 数据服务模块对应实例
     * @param parms 变量组
     * @param currUser 当前操作用户
     * @return 最终sql字符串，获取为空，则说明未找到该数据编码
     */
    public static String getBindedParmSqlByCode(DataService def, Map<String, String> parms, IUser currUser){
        // Blank stored text returns "" with no substitution. getValue() must not be null, since
        // trim is called on it.
        if (def == null || def.getValue().trim().equals(""))
            return "";
        String sql = def.getValue();
        if(null != parms) {
            for (String key : parms.keySet()) {
                // A null parameter value becomes "", so its placeholder is removed rather than
                // filled with the word null.
                String parmValue = parms.get(key) == null ? "" : parms.get(key);
                //$变量$ 原样拼入SQL，其中的单引号同样转义
                String sqlValue = parmValue.replace("'", "''");
                // The prefix is stripped so that placeholders use the bare key. Both values are
                // then reshaped by stringsToSinglequoteString. Reassigning key affects only this
                // iteration.
                if (key.contains("stringsToSinglequoteString#")) {
                    key = key.replace("stringsToSinglequoteString#", "");
                    parmValue = CollectionUtil.stringsToSinglequoteString(parmValue);
                    sqlValue = CollectionUtil.stringsToSinglequoteString(sqlValue);
                }
                // For key "name" these are #name# and $name$. Every occurrence of each is
                // replaced.
                String hashPlaceholder = StringUtil.format("#{0}#", key);
                String dollarPlaceholder = StringUtil.format("${0}$", key);
                //如果是REST模式，不用再增加'值' 这种单引号
                if (StringUtil.isNotEmpty(def.getSourceType()) && def.getSourceType().equalsIgnoreCase("rest")) {
                    // REST text is a URL, so both placeholders get the raw value with no quoting
                    // or escaping.
                    sql = sql.replace(hashPlaceholder, parmValue).replace(dollarPlaceholder, parmValue);
                } else {
                    String quotedValue = parmValue.replace("'", "''");
                    // #name# with O'Neil becomes 'O''Neil', a quoted SQL literal, while $name$
                    // becomes O''Neil. After the loop, current-user variables are resolved, using
                    // the unquoted variant for REST.
                    sql = sql.replace(hashPlaceholder, "'" + quotedValue + "'").replace(dollarPlaceholder, sqlValue);
                }
            }//end for
        }
        //如果是REST模式，使用  ${}$ 和 #{}# 包括的内容不再使用单引号
        sql = StringUtil.isNotEmpty(def.getSourceType()) && def.getSourceType().equalsIgnoreCase("rest")?WebHelper.translationCurrentUserVarsUnSymbol(sql, currUser):WebHelper.translationCurrentUserVars(sql, currUser);
        // The returned text has parameters substituted first and current-user variables second.
        return sql;
    }//end fun

    /**
     * 数据服务-SQL模块使用
     * 根据字段动态绑定: 结合parms 动态替换sql中的#parm#值； 返回json的list结果，供select结果集返回或者前台使用；
     * 与实现区分开，select 跟List(实现类型)没有关系； select只是用于获取数据使用；
     * @param code 数据服务code
     * @param parms 动态替换字段 {name:'张三',typeId:'123'}
     * @param currUser 当前操作用户对象
     * @return 返回Json对象数据集
     */
    public static String getJsonDataBySelectCode(String code, Map<String, String> parms, IUser currUser){
        // An unknown code yields "", which is passed on as the SQL unchanged.
        String sql = getBindedParmSqlByCode(code, parms, currUser);
        //获取 json 结果集
        List<Map<String,Object>> dt = MapperDbHelper.getListMapBySql(sql);
        // The rows come back serialized as a JSON array string.
        return JsonHelper.listToJSON(dt);
    }//end fun

    /**
     * 数据服务-SQL模块使用：
     * 根据  code 编码执行数据服务（REST或DB），返回执行结果
     * @param code 数据服务code
     * @param parentValue 列表加载父id,比如树形结构加载子节点时间使用，如果非树形结构可以传入null
     * @param dicParm 自定义服务参数,使用json格式
     * @return 返回json格式结果
     */
    public static JSONObject excuteDataService(String code, String parentValue, Map<String,String> dicParm){
        IDataServiceService service = AppUtil.getBean(IDataServiceService.class);
        DataService def = service.getModelByCode(code);
        // A missing service is reported as a failure JSON built by outResult and parsed back into
        // an object.
        if (def == null) {
            String jsonString = JsonHelper.outResult(false,"找不到数据服务：" + code);
            return JSONObject.parseObject(jsonString);
        }
        // The user is taken from the web context, so this entry point depends on a request-bound
        // user.
        IUser currUser = WebHelper.getCurrentUser();

        // The same substitution serves both kinds: for REST the result is a URL, for DB it is SQL.
        String content = getBindedParmSqlByCode(def, dicParm, currUser);
        //如果是rest服务
        if (def.getSourceType().equalsIgnoreCase("rest")){
            return requestRemoteRest(def, content, dicParm);
        }
        else if (def.getSourceType().equalsIgnoreCase("db")){
            // parentValue applies only to DB services. It appends a filter on the service's
            // configured parent field.
            return requestRemoteDB(def,content,parentValue,dicParm);
        }

        // Any source type other than rest or db yields null. getSourceType must be non-null for
        // these comparisons.
        return null;
    }//end fun

    private static JSONObject requestRemoteDB(DataService def,String sql, String parentValue,Map<String,String> dicParm){
        boolean sqlIsUpdate = false;
        boolean updateIsSuccess = false;
        // Only text starting with "update " or "insert " (trimmed, case-insensitive) counts as a
        // write. Everything else, including delete, is run as a query.
        if (sql.trim().toLowerCase().startsWith("update ") || sql.trim().toLowerCase().startsWith("insert "))
            sqlIsUpdate = true;

        boolean isEnabled = def.getIsEnabled();
        String dbSourceCode = def.getdBSource();
        if (!StringUtil.isNullOrWhiteSpace(parentValue)){
            String parentFieldName = def.getParentValue();
            //检查是否已经存在了where
            boolean haveWhere = false;
            // This is a substring check on the lowercased SQL. For "select * from t" with parent
            // field pid and value 5, the line below appends "where pid='5'", and with an existing
            // where it appends "and pid='5'".
            if (sql.toLowerCase().indexOf("where") > -1){
                haveWhere = true;
            }
            //单引号转义，防止父值截断SQL字符串
            sql += StringUtil.format(" {0}  {1}='{2}'",haveWhere?" and ":" where ",parentFieldName,parentValue.replace("'", "''"));
        }
        List<Map<String,Object>> dtlist = null;
        // A non-empty data source code selects a named JDBC template. Otherwise the default main
        // data source is used.
        if (StringUtil.isNotEmpty(dbSourceCode)){
            try{
                // The enabled flag is checked only on the named data source path. The default path
                // ignores it.
                if (!isEnabled){
                    JSONObject newResponse = new JSONObject();
                    newResponse.put("success",false);
                    newResponse.put("msg","DB数据源已停用");
                    //写原始内容日志、错误异常日志；
                    writeLog(def, "", newResponse.toString(), sql,dicParm, null);
                    return newResponse;
                }

                //根据DB设置,获取对应SQL模板
                JdbcTemplateHelper sqlHelper = JDBCUtils.getJdbcTemplateByCode(dbSourceCode);
                //更新  或者插入
                if (sqlIsUpdate) {
                    sqlHelper.execute(sql);
                    updateIsSuccess = true;
                }
                else {
                    // If no template is found for the code, dtlist stays null and the caller
                    // receives the "结果为null" failure below.
                    dtlist = sqlHelper!=null ? sqlHelper.queryForListMap(sql) : null;
                }
            }
            catch (Exception e){
                // Any exception from template lookup or execution is logged with e.toString() as
                // the raw result and returned as a failure.
                JSONObject newResponse = new JSONObject();
                newResponse.put("success",false);
                newResponse.put("msg","DB数据源访问异常错误");

                //写原始内容日志、错误异常日志；
                writeLog(def, e.toString(), newResponse.toString(), sql,dicParm, null);
                return newResponse;
            }
        }
        else{
            //dbSource为空时使用默认主服务器的数据源
            //更新  或者插入
            if (sqlIsUpdate) {
                // On the default data source no exception is caught here, so errors propagate to
                // the caller.
                MapperDbHelper.execute(sql);
                updateIsSuccess = true;
            }
            else
                dtlist = MapperDbHelper.getListMapBySql(sql);
        }
        // A query whose result is null is reported as a failure and logged.
        if (dtlist == null && (!sqlIsUpdate)){
            JSONObject newResponse = new JSONObject();
            newResponse.put("success",false);
            newResponse.put("msg","结果为null");

            //写原始内容日志、错误异常日志；
            writeLog(def, "", newResponse.toString(), sql,dicParm, null);
            return newResponse;
        }

        // updateIsSuccess is set only after execute returns, and failures return or throw earlier.
        // So a write reaching this point reports success with empty code and data.
        if (sqlIsUpdate){
            JSONObject newResponse = new JSONObject();
            newResponse.put("success",updateIsSuccess);
            newResponse.put("msg",updateIsSuccess?"提交成功":"提交失败");
            newResponse.put("code","");
            newResponse.put("data","");
            return newResponse;
        }
        else {
            // getImplType must be non-null. "Tree" (any case) selects tree output.
            boolean isTree = def.getImplType().equalsIgnoreCase("Tree");
            List<Map<String,Object>> dtResultList=new ArrayList<>();
            for (Map<String,Object> map : dtlist){
                Map<String,Object> m=new HashMap<>();
                for(String key : map.keySet()){
                    Object valueObject = map.get(key);
                    // "Dept-Name" becomes "dept.name" in tree mode and "Dept.Name" otherwise. Null
                    // column values become "".
                    if (isTree) //如果是树，就强制将键的字段名称转为小写;
                        m.put(key.replace("-",".").toLowerCase(),valueObject==null?"":valueObject);
                    else {
                        m.put(key.replace("-", "."),valueObject==null?"":valueObject);
                        //DataTable无法把 sql select 语句 as 后面的 xxx-yyy 转码，默认都使用 . 号；
                    }
                }
                dtResultList.add(m);
            }

            String arr = "";
            // The tree fields id,parentid,text are lowercase to match the keys lowercased above.
            if (isTree)
                arr = CollectionUtil.getListMapToTreeJson("id,parentid,text",dtResultList,false);
            else
                arr= JsonHelper.objectToJSON(dtResultList);

            JSONObject newResponse = new JSONObject();
            newResponse.put("success",true);
            newResponse.put("msg","");
            newResponse.put("code","");
            // The JSON string is parsed back so that data holds a nested array rather than a
            // string.
            newResponse.put("data", JSONArray.parse(arr));
            return newResponse;
        }
    }

    private static JSONObject requestRemoteRest(DataService def,String content,Map<String,String> dicParm){
        boolean isEnabled = def.getIsEnabled();
        //如果是rest服务
        if (def.getSourceType().equalsIgnoreCase("rest")){
            Map<String, String> heads = new HashMap<>();
            String authorParams = def.getAuthorParams();
            //如果是类全名，则转为对象，通过IMapAssembly接口实现解析头部参数
            if (StringUtil.isNotEmpty(authorParams) && authorParams.split("\\.").length >= 2){
                Object bean = AssemblyUtil.getObjectByclassFullName(authorParams.trim());
                IMapAssembly headAssembly = bean instanceof IMapAssembly?(IMapAssembly)bean:null;
                //一些框架取值模式
                Map<String, Object> map = headAssembly.resolve(def);
                for (String key : map.keySet()) {
                    heads.put(key,map.get(key).toString());
                }
            }
            else if(StringUtil.isNotEmpty(authorParams)){
                // The split is on the first colon only. "Authorization:Bearer a:b" gives header
                // Authorization with value "Bearer a:b", and text with no colon gives an empty
                // value.
                String[] arr = authorParams.split(":", 2);
                heads.put(arr[0],arr.length > 1 ? arr[1] : "");
            }

            String url = content;
            String requestType = def.getRequestType(); //post or get
            // Any remaining # in the URL is treated as an unfilled placeholder. The request is not
            // sent, and a failure is logged and returned.
            if (url.indexOf("#") > -1){
                String errMsg = "存在变量未赋值："+url;
                LogUtil.writeLog(errMsg, DataServiceAction.class);
                LogRestAccessUtil.wirteRestLog("数据服务REST接口",errMsg);
                String jsonString = JsonHelper.outResult(false, errMsg);
                return JSONObject.parseObject(jsonString);
            }
            String responResult = "";
            // When enabled, single quotes are stripped from the URL and dicParm is sent. The
            // request is a POST only if requestType is exactly "post", otherwise a GET. When
            // disabled, a failure JSON serves as the raw response and passes through the same
            // mapping.
            String jsonResult = "";
            if (isEnabled)
                responResult = requestType.equals("post")?HttpClientUtil.post(url.replace("'",""), dicParm,heads):HttpClientUtil.get(url.replace("'",""), dicParm,heads);
            else{
                jsonResult = JsonHelper.outResult(false,"本地-数据服务已停用");
                responResult = jsonResult;
            }

            boolean isTree = def.getImplType().equalsIgnoreCase("Tree");

            JSONObject newResponse = new JSONObject();
            // These default response keys are overridden by responseParms entries. For example,
            // [{"property":"data","field":"rows"}] reads data from the response's rows key.
            String successField = "success";
            String msgField = "msg";
            String codeField = "code";
            String dataField = "data";
            String responseParms = def.getResponseParms();
            //未配置映射时按默认字段 success、msg、code、data 解析
            if (StringUtil.isNotEmpty(responResult)){
                System.out.println(responResult);
                JSONObject responseJSON = JSONObject.parseObject(responResult);
                //第三方远程的解析与映射关系
                JSONArray responseParmsArr = StringUtil.isNotEmpty(responseParms) ? JSONArray.parseArray(responseParms) : new JSONArray();
                for (int j = 0; j<responseParmsArr.size(); j++){
                    JSONObject item = responseParmsArr.getJSONObject(j);
                    if (item.getString("property").equalsIgnoreCase("success") && StringUtil.isNotEmpty(item
                            .getString("field")))
                        successField = item.getString("field");

                    else if(item.getString("property").equalsIgnoreCase("msg") && StringUtil.isNotEmpty(item
                            .getString("field")))
                        msgField = item.getString("field");

                    else if(item.getString("property").equalsIgnoreCase("code") && StringUtil.isNotEmpty(item
                            .getString("field")))
                        codeField = item.getString("field");

                    else if(item.getString("property").equalsIgnoreCase("data") && StringUtil.isNotEmpty(item.getString("field")))
                        dataField = item.getString("field");
                }
                newResponse.put("success",JsonHelper.getBoolean(responseJSON, successField));
                newResponse.put("msg",JsonHelper.getString(responseJSON, msgField));
                newResponse.put("code",JsonHelper.getString(responseJSON,codeField));
                if (isTree){

                    JSONArray arr = JsonHelper.getJSONArray(responseJSON, dataField);
                    //这个if 主要用于识别是不是tree json，第三方提供的四个string；
                    //一般都是  id、pid、text的实体字段名
                    if (arr.size()>0 && arr.getJSONObject(0).containsKey("children")){
                        newResponse.put("data", arr);
                    }
                    else{
                        String jsonArr = CollectionUtil.getJsonArrToTreeJson("id,parentId,text", arr,false);
                        newResponse.put("data", JSONArray.parse(jsonArr));
                    }
                }
                else
                    newResponse.put("data", JsonHelper.getJSONArray(responseJSON, dataField));

                // The mapped result is kept as text so that writeLog can record it next to the raw
                // response.
                jsonResult = newResponse.toString();
            }

            // getBooleanValue treats a missing success as false. So empty or unmapped responses
            // are logged, as well as explicit failures.
            if (!newResponse.getBooleanValue("success")){
                writeLog(def, responResult, jsonResult, url,dicParm,heads);
            }
            return newResponse;
        }
        // Reached only for non-rest services. excuteDataService calls this method only for rest.
        return null;
    }

    private static void writeLog(DataService def,String responResult,String jsonResult,String content,Map<String,String> dicParm
            ,Map<String,String> heads) {
        try {
            // The source type picks the log format. REST logs include the URL, method, parameters,
            // headers, and the raw and mapped results. DB logs include the data source code, the
            // SQL, the result and the error text passed as responResult.
            String monitorLogType = def.getSourceType();
            if (monitorLogType.equalsIgnoreCase("rest")) {
                String recodeResult = "";
                recodeResult = "【接口原生返回结果】：" + responResult;
                recodeResult += "  【响应解析结果】：" + jsonResult;
                String deleLogString = StringUtil.format("【服务名称】：{0}，服务编码：{1}，请求地址：{2}, 【方式：{3}】【参数:{4}】【头部参数:{5}】 {6}",
                        def.getName(), def.getCode(), content
                        , def.getRequestType(), CollectionUtil.mapToStringUrlParams(dicParm), CollectionUtil.mapToStringUrlParams(heads), recodeResult);
                LogRestAccessUtil.wirteRestLog("数据服务REST接口", deleLogString);
            } else if (monitorLogType.equalsIgnoreCase("db")) {
                LogRestAccessUtil.wirteRestLog("DB数据源访问",
                        StringUtil.format("【服务名称】：{0}，服务编码:{1}，数据源编码:{2}， SQL:{3},JsonResult:{4}, ERROR:{5}",
                                def.getName(), def.getCode(), def.getdBSource(), content, jsonResult, responResult));
            }
        }
        catch (Exception e){
            // Logging failures are recorded and swallowed, so they never change the response
            // returned to callers.
            LogUtil.writeLog(e.toString(), DataServiceAction.class);
        }
    }
}
