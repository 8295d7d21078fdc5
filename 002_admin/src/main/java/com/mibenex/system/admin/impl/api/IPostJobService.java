package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.PostJob;

import java.util.List;

public interface IPostJobService extends IMyBatis<String, PostJob> {

    /**
     * 判断名称是否存在
     * @param jobName
     * @return
     */
    boolean isExisPostJobName(String jobName, String tenantId);
    /**
     * 判断编码是否存在
     * @param jobCode
     * @return
     */
    boolean isExisPostJobCode(String jobCode, String tenantId);

    List<PostJob> getPostJobListByTenantId(String tenantId);

    /**
     * tenantId comes before isNeedRoot here, the reverse of IOrganizationService.getJsonNodes.
     */
    String getJsonNodes(String tenantId, boolean isNeedRoot);

    PostJob getPostJobByCode(String code, String tenantId);

    boolean isExistChildByParentCode(String code, String tenantId);
}
