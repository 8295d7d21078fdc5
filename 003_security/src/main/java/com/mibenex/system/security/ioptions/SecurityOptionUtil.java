/*
 * Turns a JSON array of option entries into OptionParam objects and, for a requested OptionType,
 * into a resolved IOption. getImplOption(type, json) calls ParseOption, which parses the whole
 * array with GetListOptionParam and returns the first entry whose opttype matches the enum name.
 * getImplOption(param) then builds and resolves an option, but only for the general type; any
 * other type yields null.
 */
package com.mibenex.system.security.ioptions;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.system.security.ioptions.Impl.GeneralOption;

import java.util.ArrayList;
import java.util.List;

public class SecurityOptionUtil {
    /**
     * 返回规范的选项Json属性
     *
     * @param optionsjsonArr 其它工作流Json集合
     * @return List<OptionParam>
     */
    public static List<OptionParam> GetListOptionParam(String optionsjsonArr) {
        // Null, empty or literal "[]" input gives an empty list rather than null, so callers can
        // iterate over the result directly.
        if (StringUtil.isEmpty(optionsjsonArr) || optionsjsonArr.equals("[]")) {
            return new ArrayList<OptionParam>();
        }
        List<OptionParam> optionList = new ArrayList<OptionParam>();
        JSONArray jsonArray = JSONArray.parseArray(optionsjsonArr);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            OptionParam param = new OptionParam();
            param.setOpttype(jsonObject.getString("opttype"));
            // Each params object is stored re-serialized as a JSON string, which is the text
            // IOption.resolve later parses.
            param.setParams(jsonObject.getJSONObject("params").toString());
            optionList.add(param);
        }
        return optionList;
    }


    /**
     * 从当前json集合中返回指定类型的 OptionParam
     *
     * @param optionType     OptionType
     * @param actAdOptionsjson 高级选项的json数组
     * @return OptionParam
     */
    public static OptionParam ParseOption(OptionType optionType, String actAdOptionsjson) {
        // Input shorter than ten characters is treated as holding no options and gives null.
        if (StringUtil.isEmpty(actAdOptionsjson) || actAdOptionsjson.equals("[]") || actAdOptionsjson.length() < 10) {
            return null;
        }
        List<OptionParam> list = GetListOptionParam(actAdOptionsjson);
        for (OptionParam option : list) {
            // Compares against the enum constant name, so OptionType.general matches opttype
            // "general"; the first match wins.
            if (option.getOpttype().equals(optionType.toString())) {
                return option;
            }
        }
        return null;
    }

    /**
     * 根据当前类型返回实现的IOption对象
     *
     * @param optionType     OptionType
     * @param allOptionsjson 所有的高级选项的json数组
     * @return IOption
     */
    public static IOption getImplOption(OptionType optionType, String allOptionsjson) {
        if (StringUtil.isEmpty(allOptionsjson) || allOptionsjson.equals("[]")) {
            return null;
        }
        OptionParam optionParam = ParseOption(optionType, allOptionsjson);
        return getImplOption(optionParam);
    }

    /**
     * 根据选项参数返回实现的IOption对象，目前仅支持general类型
     *
     * @param optionParam OptionParam
     * @return IOption
     */
    public static IOption getImplOption(OptionParam optionParam) {
        if (optionParam == null) {
            return null;
        }
        if (optionParam.getOpttype().equals(OptionType.general.toString())) {
            GeneralOption opt = new GeneralOption(optionParam);
            return opt.resolve();
        }
        return null;
    }


}
