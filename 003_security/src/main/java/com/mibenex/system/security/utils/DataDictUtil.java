/*
 * Answers data-dictionary lookups from a single cached list of every DataDict. The first use fills
 * the cache from IDataDictService. Each lookup filters that list by config type, plus tenant where
 * given, and then matches on value, key or name, ignoring case. The batch methods take
 * comma-separated input and return comma-joined output. The tree methods turn the filtered entries
 * into TreeNodes and wrap the JSON.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.base.core.enums.CodeEnum;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.JsonHelper;
import com.mibenex.base.core.utils.TreeNodeHelper;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.system.security.cache.SecurityCacheUtil;
import com.mibenex.system.security.impl.iservices.IDataDictService;
import com.mibenex.system.security.impl.model.DataDict;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典工具
 *
 */
public class DataDictUtil {

    /**
     * One cache entry holds the complete list for all tenants and types, not a list per type.
     */
    final static String CacheKey = "DataDict_CacheKey";

    public static List<DataDict> getAllDictList(){
        Object listObject = SecurityCacheUtil.getCache(CacheKey);
        if(listObject != null) {
            return (List<DataDict>)listObject;
        }

        // On a miss the whole list is reloaded. If refreshDataDict could not store it, the second
        // read is still null and null is returned.
        refreshDataDict();
        listObject = SecurityCacheUtil.getCache(CacheKey);

        if(listObject != null) {
            return (List<DataDict>)listObject;
        }else{
            return null;
        }
    }


    public static List<DataDict> getDictByConfigType(String configType) {
        List<DataDict> list=getAllDictList();
        List<DataDict> result = new ArrayList<>();
        if(CollectionUtil.isNotNullOrWhiteSpace(list)) {
            for (DataDict d : list) {
                // Matching ignores case, for example "Gender" matches "gender". A null configType
                // throws. When the list is null or empty the result is an empty list, never null.
                if (d.getConfigType().toLowerCase().equals(configType.toLowerCase())) {
                    result.add(d);
                }
            }
        }
        return result;
    }

    public static List<DataDict> getTenantAndSystemDictByConfigType(String tenantId, String configType) {
        List<DataDict> list=getAllDictList();
        List<DataDict> result = new ArrayList<>();
        if(CollectionUtil.isNotNullOrWhiteSpace(list)) {
            for (DataDict d : list) {
                // The shared tenant must be exactly "System" in that case, while the caller's
                // tenantId is compared ignoring case.
                if(d.getTenantId().equals("System") || d.getTenantId().equalsIgnoreCase(tenantId)) {
                    if (d.getConfigType().equalsIgnoreCase(configType)) {
                        result.add(d);
                    }
                }
            }
        }
        return result;
    }

    public static String getDictListJson(String configType)
    {
        List<DataDict> list=getDictByConfigType(configType);
        return JsonHelper.objectToJSON(list);
    }

    /**
     * The first entry whose value matches, ignoring case, wins. When there is no match, including
     * an empty type list, the result is null.
     */
    public static DataDict getDataDictByValue(String value, String configType) {
        List<DataDict> list=getDictByConfigType(configType);
        DataDict result = null;
        if(CollectionUtil.isNotNullOrWhiteSpace(list)) {
            for (DataDict d : list) {
                if (d.getConfigValue().toLowerCase().equals(value.toLowerCase())) {
                    result = d;
                    break;
                }
            }
        }
        return result;

    }
    /**
     * Same scan as getDataDictByValue, but matched on configKey.
     */
    public static DataDict getDictByKey(String configKey, String configType){
        List<DataDict> list=getDictByConfigType(configType);
        DataDict result = null;
        if(CollectionUtil.isNotNullOrWhiteSpace(list)) {
            for (DataDict d : list) {
                if (d.getConfigKey().toLowerCase().equals(configKey.toLowerCase())) {
                    result = d;
                    break;
                }
            }
        }
        return result;
    }
    /**
     * Same scan, but matched on configName; getDictValueByLabel relies on this for the reverse
     * mapping.
     */
    public static DataDict getDataDictByName(String configName, String configType){
        List<DataDict> list=getDictByConfigType(configType);
        DataDict result = null;
        if(CollectionUtil.isNotNullOrWhiteSpace(list)) {
            for (DataDict d : list) {
                if (d.getConfigName().toLowerCase().equals(configName.toLowerCase())) {
                    result = d;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A value with no entry gives an empty string, never null.
     */
    public static String getDictLabel(String configValue, String configType){
        DataDict dataDict=getDataDictByValue(configValue,configType);
        if(dataDict!=null)
        {
            return dataDict.getConfigName();
        }
        return "";
    }
    public static String getDictLabels(String configValues, String configType){
        // Parts are not trimmed, so "1, 2" looks up " 2" and finds no match. String.split also
        // drops trailing empty parts.
        String[] arr=configValues.split(",");
        StringBuilder result= new StringBuilder();
        for(String value :arr)
        {
            DataDict dataDict=getDataDictByValue(value,configType);
            if(dataDict!=null) {
                result.append(dataDict.getConfigName());
            }else {
                // An unknown value still keeps its position as an empty slot. For example, "1,x,2"
                // with 1→A and 2→B builds "A,,B," before the trailing comma is trimmed.
                result.append("");
            }
            result.append(",");
        }
        return StringUtil.trimEnd(result.toString(),",");
    }
    public static String getDictLabelByKey(String configkey, String configType){
        DataDict dataDict=getDictByKey(configkey,configType);
        if(dataDict!=null)
        {
            return dataDict.getConfigName();
        }
        return "";
    }
    /**
     * Key-based version of getDictLabels; an unknown key leaves an empty slot in the same way.
     */
    public static String getDictLabelByKeys(String configkeys, String configType){
        String[] arr=configkeys.split(",");
        StringBuilder result= new StringBuilder();
        for(String key :arr)
        {
            DataDict dataDict=getDictByKey(key,configType);
            if(dataDict!=null) {
                result.append(dataDict.getConfigName());
            }else {
                result.append("");
            }
            result.append(",");
        }
        return StringUtil.trimEnd(result.toString(),",");
    }

    public static String getDictValueByKey(String configkey, String configType){
        DataDict dataDict=getDictByKey(configkey,configType);
        if(dataDict!=null)
        {
            return dataDict.getConfigValue();
        }
        return "";
    }
    /**
     * Maps keys to config values, with the same slot and trimming rules as getDictLabels.
     */
    public static String getDictValuesByKeys(String configkeys, String configType){
        String[] arr=configkeys.split(",");
        StringBuilder result= new StringBuilder();
        for(String key :arr)
        {
            DataDict dataDict=getDictByKey(key,configType);
            if(dataDict!=null) {
                result.append(dataDict.getConfigValue());
            }else {
                result.append("");
            }
            result.append(",");
        }
        return StringUtil.trimEnd(result.toString(),",");
    }



    public static String getDictValueByLabel(String label, String configType){
        DataDict dataDict=getDataDictByName(label,configType);
        if(dataDict!=null)
        {
            return dataDict.getConfigValue();
        }
        return "";
    }
    /**
     * Reverse of getDictLabels: turns names into values, keeping an empty slot for each unknown
     * name.
     */
    public static String getDictValuesByLabel(String labels, String configType){
        String[] arr=labels.split(",");
        StringBuilder result= new StringBuilder();
        for(String label :arr)
        {
            DataDict dataDict=getDataDictByName(label,configType);
            if(dataDict!=null) {
                result.append(dataDict.getConfigValue());
            }else {
                result.append("");
            }
            result.append(",");
        }
        return StringUtil.trimEnd(result.toString(),",");
    }

    public static String getDataDictTreeJson(String configType,boolean needRoot)
    {
        List<DataDict> list=getDictByConfigType(configType);
        List<TreeNode> tree = new ArrayList<>();
        // The synthetic root has id "Root", the same id that entries with no parent key use as
        // their pid below.
        if(needRoot) {
            TreeNode node = new TreeNode();
            node.setId("Root");
            node.setPid("");
            node.setText("系统根节点");
            node.setAttributes("");
            tree.add(node);
        }
        // getDictByConfigType never returns null, so this loop needs no guard.
        for (DataDict d : list) {
            TreeNode node = new TreeNode();
            node.setId(d.getConfigValue());
            // The node id is the entry's configValue, and the parent reference is its
            // parentConfigKey. An entry whose parent is blank or whitespace is hung under "Root".
            node.setPid(StringUtil.isNullOrWhiteSpace(d.getParentConfigKey()) ? "Root" : d.getParentConfigKey());
            node.setText(d.getConfigName());
            tree.add(node);
        }
        TreeNodeHelper treeNodeHelper=new TreeNodeHelper();
        String jsonTreeData= treeNodeHelper.generateTreeRoot(tree).toJsonTreeString();
        // The tree JSON goes back inside the standard success envelope rather than as a bare
        // array.
        return JsonHelper.outDataArrResult(true,"",jsonTreeData, CodeEnum.success);
    }

    /**
     * Builds the same tree as getDataDictTreeJson, from the tenant's entries plus the "System"
     * entries.
     */
    public static String getTenantAndSystemDataDictTreeJson(String tenantId, String configType, boolean needRoot) {
        List<DataDict> list = getTenantAndSystemDictByConfigType(tenantId, configType);
        List<TreeNode> tree = new ArrayList<>();
        if(needRoot) {
            TreeNode node = new TreeNode();
            node.setId("Root");
            node.setPid("");
            node.setText("系统根节点");
            node.setAttributes("");
            tree.add(node);
        }
        for (DataDict d : list) {
            TreeNode node = new TreeNode();
            node.setId(d.getConfigValue());
            node.setPid(StringUtil.isNullOrWhiteSpace(d.getParentConfigKey()) ? "Root" : d.getParentConfigKey());
            node.setText(d.getConfigName());
            tree.add(node);
        }
        TreeNodeHelper treeNodeHelper=new TreeNodeHelper();
        String jsonTreeData= treeNodeHelper.generateTreeRoot(tree).toJsonTreeString();
        return JsonHelper.outDataArrResult(true,"",jsonTreeData, CodeEnum.success);
    }

    public static void refreshDataDict() {
        IDataDictService dataDictService= AppUtil.getBean(IDataDictService.class);
        List<DataDict> listDataDict = dataDictService.getAll();
        // The new list is stored only if clearing succeeds. Otherwise the cache keeps whatever it
        // held before.
        if(SecurityCacheUtil.clearCache(CacheKey)){
            SecurityCacheUtil.setCache(CacheKey, listDataDict);
        }
    }
}
