package com.mibenex.orm.mapper;

import java.io.Serializable;

/**
 * Base of the table models: carries the tenant of the row.
 */
public class BaseModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
