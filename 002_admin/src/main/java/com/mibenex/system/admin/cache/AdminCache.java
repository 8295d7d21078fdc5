/*
 * Serializable holder for the full resource list, which AdminCacheService fills and keeps under
 * one key in a named cache pool.
 */
package com.mibenex.system.admin.cache;

import com.mibenex.system.admin.impl.model.Resource;

import java.io.Serializable;
import java.util.List;

public class AdminCache implements Serializable
{
    public AdminCache()
    {
    }


    private List<Resource> resourcesAllList;

    public final List<Resource> getResourcesAllList() {
        return resourcesAllList;
    }

    public final void setResourcesAllList(List<Resource> value) {
        resourcesAllList = value;
    }

}
