// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.integrate.impl.models;

import java.io.Serializable;

public class WfRoles implements Serializable {

    private String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
