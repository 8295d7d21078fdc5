// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.integrate.iservice;

import com.mibenex.process.org.integrate.impl.models.WfRoles;

import java.util.List;
import java.util.Map;

public interface IUserGroupService {

    List<WfRoles> getGroupListByUserId(String userId, String groupType);

    /**
     * Group type to member keys; the map is mutable.
     */
    Map<String, List<String>> getGroupCodesByUserId(String userId);

    Map<String, List<String>> getGroupCodesByAccount(String tenantId, String account);
}
