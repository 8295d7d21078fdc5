// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.factory;

import java.util.HashMap;
import java.util.Map;

public class OrganizationConfigFactory {

    /**
     * A fresh map per call, for the caller to add its own keys to.
     */
    public static Map<String, Object> getConfigMapByTableKey(String tableKey) {
        return new HashMap<String, Object>();
    }
}
