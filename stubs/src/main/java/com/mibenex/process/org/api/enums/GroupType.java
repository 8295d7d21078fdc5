// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.enums;

public enum GroupType {
    role
}
