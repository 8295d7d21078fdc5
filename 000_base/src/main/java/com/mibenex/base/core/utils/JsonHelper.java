/*
 * Builds the JSON strings that handlers return and converts objects to and from JSON with
 * fastjson. outResult builds its envelope through a JSONObject, while outDataArrResult and
 * convertToEasyUIJsonResult concatenate strings and insert caller-built JSON text verbatim. The
 * serialising methods share the WriteDateUseDateFormat feature.
 */
package com.mibenex.base.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.mibenex.base.core.enums.CodeEnum;

import java.util.List;
import java.util.Map;

/**
 * JSON results and conversions (fastjson); dates are written as yyyy-MM-dd HH:mm:ss.
 */
public class JsonHelper {

    /** {"success":..,"msg":..}. */
    public static String outResult(boolean success, String msg) {
        // The true argument makes the object keep insertion order, so success is written before
        // msg.
        JSONObject jo = new JSONObject(true);
        jo.put("success", success);
        jo.put("msg", msg);
        return jo.toJSONString();
    }

    /** {"success":..,"msg":..,"code":"<name>","data":<jsonArray as given>}. */
    public static String outDataArrResult(boolean success, String msg, String jsonArray, CodeEnum code) {
        // Null or blank data becomes an empty array so the result stays valid JSON; any other text
        // is inserted as it is.
        String data = jsonArray == null || jsonArray.trim().isEmpty() ? "[]" : jsonArray;
        // msg and the code name go through toJSONString so quotes and backslashes are escaped; a
        // null code gives "code":"".
        return "{\"success\":" + success
                + ",\"msg\":" + JSON.toJSONString(msg)
                + ",\"code\":" + JSON.toJSONString(code == null ? "" : code.toString())
                + ",\"data\":" + data + "}";
    }

    public static String listToJSON(List<?> list) {
        return objectToJSON(list);
    }

    public static String objectToJSON(Object obj) {
        return JSON.toJSONString(obj, SerializerFeature.WriteDateUseDateFormat);
    }

    /** Leaves out the named properties. */
    public static String objectToJSON(Object obj, String[] excludes) {
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        for (String name : excludes) {
            // Excluded names match property names as serialised; with an empty array nothing is
            // left out.
            filter.getExcludes().add(name);
        }
        return JSON.toJSONString(obj, filter, SerializerFeature.WriteDateUseDateFormat);
    }

    /** EasyUI datagrid data: {"total":N,"rows":<rowsJson as given>}. */
    public static String convertToEasyUIJsonResult(String rowsJson, int total, int pages) {
        // Uses the same blank-to-[] rule as outDataArrResult; total is written as given.
        String rows = rowsJson == null || rowsJson.trim().isEmpty() ? "[]" : rowsJson;
        return "{\"total\":" + total + ",\"rows\":" + rows + "}";
    }

    /** A bean from JSON; classMap gives the element class of list properties by name. */
    @SuppressWarnings("rawtypes")
    public static Object jsonToObject(String json, Class<?> c, Map<String, Class> classMap) {
        JSONObject jo = JSON.parseObject(json);
        if (jo == null) {
            return null;
        }
        // Top-level arrays named in classMap are replaced by typed lists before binding, so
        // {"roles":[{..}]} with roles mapped to Role binds a List of Role instances rather than
        // generic JSONObjects.
        if (classMap != null) {
            for (Map.Entry<String, Class> e : classMap.entrySet()) {
                Object value = jo.get(e.getKey());
                if (value instanceof JSONArray) {
                    jo.put(e.getKey(), ((JSONArray) value).toJavaList(e.getValue()));
                }
            }
        }
        return jo.toJavaObject(c);
    }

    public static boolean getBoolean(JSONObject jo, String field) {
        // getBooleanValue gives false for a missing or null field instead of throwing.
        return jo.getBooleanValue(field);
    }

    public static String getString(JSONObject jo, String field) {
        return jo.getString(field);
    }

    public static JSONArray getJSONArray(JSONObject jo, String field) {
        return jo.getJSONArray(field);
    }
}
