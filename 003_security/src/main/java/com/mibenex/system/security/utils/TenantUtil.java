/*
 * Holds tenant configuration and setup helpers. The multi-tenant and branch-company flags are read
 * from config on every call. The list of tenant-shared tables is parsed from mibenex.tenantShared
 * once and then cached. The data helpers get dictionary and category services from the container
 * to clear a tenant's data or give it root categories.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.Guid;
import com.mibenex.base.core.utils.time.DateUtil;
import com.mibenex.system.security.impl.iservices.ICategoryGroupService;
import com.mibenex.system.security.impl.iservices.ICategoryssService;
import com.mibenex.system.security.impl.iservices.IDataDictService;
import com.mibenex.system.security.impl.model.Category;
import com.mibenex.system.security.impl.model.CategoryGroup;

import java.util.Arrays;
import java.util.List;

public class TenantUtil {

    public static boolean getIsMultiTenant()
    {
        return AppConfig.getBoolApp("mibenex.multiTenant");
    }


    /**
     * 启用分公司模式
     * @return
     */
    public static boolean getIsEnableBranchCompany()
    {
        return AppConfig.getBoolApp("mibenex.isEnableBranchCompany");
    }

    /**
     * Read from config once per JVM; later changes to mibenex.tenantShared are not seen.
     */
    private static List<String> tenantSharedList = null;
    /**
     * 从配置文件获取共享表
     * @return
     */
    public static List<String> getTenantSharedList()
    {
        // The first call builds the list and later calls return the cached one.
        if(tenantSharedList == null)
        {
            // Entries are lowercased and trimmed: "Log, Org" gives "log" and "org".
            String tenantShared = AppConfig.getApp("mibenex.tenantShared").toLowerCase().trim();
            // The regex takes in spaces around commas: "log , org" gives ["log", "org"].
            String[] arr = tenantShared.split("\\s*,\\s*");
            // Arrays.asList gives a fixed-size list, so add or remove on the result throws
            // UnsupportedOperationException.
            tenantSharedList = Arrays.asList(arr);
        }

        return tenantSharedList;
    }

    public static boolean isTenantShared(String sourceName) {
        if(getTenantSharedList() != null)
        {
            // Matching ignores case because both sides are lowercased: "LOG" matches "log".
            return tenantSharedList.contains(sourceName.toLowerCase());
        }
        return false;
    }

    /**
     * 清空租户必要数据
     * @param tenantId
     */
    public static void deleteInitailNecessaryData(String tenantId)
    {
        IDataDictService dataDictService = AppUtil.getBean(IDataDictService.class);
        ICategoryssService categoryssService = AppUtil.getBean(ICategoryssService.class);

        // Dictionary rows are deleted before category rows, as two separate service calls.
        dataDictService.deleteByTenantId(tenantId);
        categoryssService.deleteByTenantId(tenantId);
    }

    /**
     * 给租户的每个分类组增加一条默认的根分类数据
     * @param tenantId
     */
    public static void initailTenantCategory(String tenantId)
    {
        ICategoryGroupService groupService= AppUtil.getBean(ICategoryGroupService.class);
        List<CategoryGroup> listGroups = groupService.getAll();
        ICategoryssService categoryssService = AppUtil.getBean(ICategoryssService.class);
        // Inserts one root per category group across all groups; with three groups there are three
        // inserts.
        for(CategoryGroup group : listGroups  )
        {
            Category cate = new Category();
            cate.setId(Guid.getNewGuid());
            cate.setGroupKey(group.getGroupKey());
            // The code is the tenant id plus "Root", so "t01" gives "t01Root"; it is the same in
            // every group and only groupKey tells the roots apart.
            cate.setCategoryCode(tenantId + "Root");
            cate.setGroupKey(group.getGroupKey());
            cate.setCategoryName("分类管理");
            cate.setParentId("Root");
            cate.setOrderNo(100);
            cate.setCreatedTime(DateUtil.getCurrentDate());
            cate.setUpdateTime(DateUtil.getCurrentDate());
            cate.setTenantId(tenantId);
            categoryssService.insert(cate);
        }
    }


    /**
     * 替换成符合正则验证的租户账号
     * @param tenantId
     * @return 去除部分特殊符号后的租户
     */
    public static String replaceTenantIdUnsupportedChar(String tenantId){
        // Removes every hyphen and underscore and keeps all other characters: "ab-c_d" gives
        // "abcd".
        tenantId = tenantId.replace("-","").replace("_","");
        return tenantId;
    }
}
