/*
 * Models a general option whose JSON parameters hold a list of key-value pairs. It is built from
 * an OptionParam, then resolve() parses the params text into kvData. The lookup and conversion
 * methods read that list afterward and return null, or the given default, when it is empty.
 */
package com.mibenex.system.security.ioptions.Impl;

import com.alibaba.fastjson.JSONObject;
import com.mibenex.base.core.entity.KeyValue;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.system.security.ioptions.IOption;
import com.mibenex.system.security.ioptions.OptionParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用类型
 */
public class GeneralOption extends IOption {

    private List<KeyValue> kvData;


    public GeneralOption() {

    }


    /**
     * GeneralOption
     *
     * @param optionParam OptionParam
     */
    public GeneralOption(OptionParam optionParam) {
        // Copies only the type and the raw params; kvData stays null until resolve() runs, so
        // lookups made before then return the default.
        this.setOpttype(optionParam.getOpttype());
        this.setParams(optionParam.getParams());
    }

    /**
     * key-value键值集合
     */
    public List<KeyValue> getKvData() {
        return this.kvData;
    }

    public void setKvData(List<KeyValue> value) {
        this.kvData = value;
    }


    /**
     * 根据key获取值的方法
     *
     * @param key          key 相当与id值，建议不用重复
     * @param defaultValue defaultValue
     * @return String
     */
    public String getValueByKey(String key, String defaultValue) {
        Map<String, Object> map = getKvDataToMap();
        if (map == null) {
            return defaultValue;
        }
        if (map.containsKey(key)) {
            return map.get(key).toString();
        }
        return defaultValue;
    }

    /**
     * 将key-value集合转换为Map，重复的key取第一个值
     *
     * @return Map<String, Object>
     */
    public Map<String, Object> getKvDataToMap() {
        if (CollectionUtil.isNullOrWhiteSpace(kvData)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // The first value for a repeated key is kept, so pairs (a,1),(a,2) give {a=1}.
        for (KeyValue kv : kvData) {
            if (!map.containsKey(kv.getKey())) {
                map.put(kv.getKey(), kv.getValue());
            }
        }
        return map;
    }

    /**
     * getKvDataToJSONObject
     *
     * @return JSONObject
     */
    public JSONObject getKvDataToJSONObject() {
        if (CollectionUtil.isNullOrWhiteSpace(kvData)) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        // Unlike getKvDataToMap, a later duplicate overwrites an earlier one here, so (a,1),(a,2)
        // gives {a:2}.
        for (KeyValue kv : kvData) {
            jsonObject.put(kv.getKey(), kv.getValue());
        }
        return jsonObject;
    }

    /**
     * 通过初始化属性构造实体类GeneralOption
     *
     * @return IOption
     */
    @Override
    public IOption resolve() {
        // Maps the kvData property to KeyValue so the JSON helper knows the element type of that
        // list.
        Map<String, Class> classMap = new HashMap<String, Class>();
        classMap.put("kvData", KeyValue.class);
        // Parses into a temporary GeneralOption and copies only kvData over, so this instance
        // keeps its own type and params and is what gets returned.
        GeneralOption option = (GeneralOption) JsonHelper.jsonToObject(this.getParams(), GeneralOption.class, classMap);
        this.setKvData(option.getKvData());
        return this;
    }

}
