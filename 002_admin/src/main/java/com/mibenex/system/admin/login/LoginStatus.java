/*
 * Lists the outcomes a login can return, each with an integer code. A code-to-constant map is
 * filled as the constants are built, so forValue can turn a code back into its constant.
 */
package com.mibenex.system.admin.login;

import java.util.HashMap;

public enum LoginStatus {
    Unknown(0),
    Success(1),
    AccountNotFound(2),
    AccountDisabled(3),
    InvalidPassword(4),
    InvalidValidateToken(5),
    AccountExpired(6),
    TenantNotFound(7),
    TenantExpired(8),
    Expired(9),
    AccountDeleted(99);
    private int intValue;
    private static HashMap<Integer, LoginStatus> mappings;
    /**
     * Created lazily because enum constants are built before other static fields; forValue returns
     * null for an unlisted code such as 10.
     */
    private static HashMap<Integer, LoginStatus> getMappings() {
        if (mappings == null) {
            mappings = new HashMap<>();
        }
        return mappings;
    }

    LoginStatus(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static LoginStatus forValue(int value) {
        return getMappings().get(value);
    }
}
