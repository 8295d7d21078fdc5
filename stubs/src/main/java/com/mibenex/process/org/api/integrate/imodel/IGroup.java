// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.integrate.imodel;

public interface IGroup {

    String getGroupId();

    String getParentId();

    String getGroupName();

    int getGroupOrderNo();

    String getGroupCode();

    String getGroupFullCode();
}
