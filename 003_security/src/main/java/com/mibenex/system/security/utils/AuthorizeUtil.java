/*
 * Resolves which authorization sources a user can reach. The user's group codes are gathered into
 * a map keyed by member type, the account itself is added under "user", and that map is passed to
 * AuthorizeSourceService. getNotAccessListAuthorizeSourceEntityKeyXX then takes every source of
 * one authorize type and subtracts the keys the user can reach.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.factory.OrgEngineFactory;
import com.mibenex.system.security.impl.model.AuthorizeSource;
import com.mibenex.system.security.impl.services.AuthorizeSourceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthorizeUtil {
    /**
     * 根据权限成员字典查询所有有权限的授权对象
     */
    public static List<AuthorizeSource> getAuthorizeSourceByPowerTypeDic(String tenantId, AuthorizeType authorizeType, Map<String, List<String>> dic) {
        AuthorizeSourceService sourceService= AppUtil.getBean(AuthorizeSourceService.class);
        return sourceService.getListByPowerTypeMemberKeyDic(tenantId, authorizeType, dic );
    }

    public static List<AuthorizeSource> getAuthorizeSourceByAccount(String tenantId, AuthorizeType authorizeType, String account) {
        // The org engine returns the account's group codes grouped by type. This map is changed in
        // place on the next lines.
        Map<String, List<String>> listDic = OrgEngineFactory.getOrgEngine().getUserGroupService().getGroupCodesByAccount(tenantId, account);
        List<String> listAccount = new ArrayList<>();
        listAccount.add(account);
        // put replaces any "user" entry the org engine returned, so only the account itself is
        // matched as a user member.
        listDic.put("user", listAccount);
        return getAuthorizeSourceByPowerTypeDic(tenantId, authorizeType, listDic);
    }

    public static List<String> getListAuthorizeSourceEntityKey(String tenantId, AuthorizeType authorizeType, String account) {
        List<AuthorizeSource> list = getAuthorizeSourceByAccount(tenantId, authorizeType, account);
        List<String> listKey = new ArrayList<>();
        // Keys are copied in result order without removing duplicates, so a source matched through
        // both the user and a group can appear twice.
        for(AuthorizeSource item : list) {
            listKey.add(item.getEntityKey());
        }
        return listKey;
    }

    /** 获取未授权对象集合 */
    public static List<String> getNotAccessListAuthorizeSourceEntityKeyXX(String tenantId, AuthorizeType authorizeType, String account) {
        AuthorizeSourceService authorizeSourceService = AppUtil.getBean(AuthorizeSourceService.class);
        List<String> listResultKeys = new ArrayList<>();
        //所有定义权限对象源
        List<AuthorizeSource> listSource = authorizeSourceService.getListByAuthorizeType(tenantId, authorizeType);
        // With no sources defined for this type, nothing can be inaccessible, and the account's
        // own permissions are never looked up.
        if(CollectionUtil.isNullOrWhiteSpace(listSource))
            return listResultKeys;
        //用户及角色等登录人有权限的entityKey
        List<String> listKeys = getListAuthorizeSourceEntityKey(tenantId, authorizeType, account);
        for(AuthorizeSource item : listSource) {
            // This is a linear contains on a list, so the cost grows with sources times granted
            // keys. A source that is listed twice in listSource also adds its key twice.
            if(!listKeys.contains(item.getEntityKey())) {
                listResultKeys.add(item.getEntityKey());
            }
        }
        return listResultKeys;
    }
}
