package com.mibenex.system.frame.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.frame.impl.model.AppPortal;

/** 
 门户 的<see langword="interface"/>
*/
public interface IAppPortalService extends IMyBatis<String, AppPortal> {
    /**
     * Changes only the options of the portal with this id.
     */
    public int updateOptions(String id, String options);
    /**
     * Lookup needs both the portal key and the tenant id.
     */
    public AppPortal getModelByPortalKey(String portalKey,String tenantId);
}
