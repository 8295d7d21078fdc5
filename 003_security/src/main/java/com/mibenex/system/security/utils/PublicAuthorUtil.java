/*
 * Finds the entity keys that public authorization grants to a user. It collects the user's group
 * codes, grouped by type, from the org engine and adds the user's own id under the key "user". The
 * map then goes to IPublicAuthorService, which matches it against the given tenant and
 * authorization type.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.system.security.factory.OrgEngineFactory;
import com.mibenex.system.security.impl.iservices.IPublicAuthorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublicAuthorUtil {

    public static List<String> getEntityKeyListByPowerTypeDic(String tenantId, String publicAuthorizeType, Map<String,List<String>> dic){
        IPublicAuthorService authorService = AppUtil.getBean(IPublicAuthorService.class);
        return authorService.getEntityKeyListByPowerTypeMemberKeyDic(tenantId,publicAuthorizeType,dic);
    }
    public static List<String> getEntityKeyListByUserId(String tenantId, String publicAuthorizeType, String userId)
    {
        Map<String,List<String>> listDic = OrgEngineFactory.getOrgEngine().getUserGroupService().getGroupCodesByUserId(userId);

        List<String> listUserId = new ArrayList<String>();
        listUserId.add(userId);
        // This changes the map returned by the group service in place, and any "user" entry
        // already in it is replaced.
        listDic.put("user",listUserId);
        return getEntityKeyListByPowerTypeDic(tenantId,publicAuthorizeType,listDic);
    }
}
