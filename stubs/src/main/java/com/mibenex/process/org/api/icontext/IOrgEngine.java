// Stands in for the outside workflow engine's organisation API.
package com.mibenex.process.org.api.icontext;

import com.mibenex.process.org.api.integrate.iservice.IUserGroupService;

public interface IOrgEngine {

    IUserGroupService getUserGroupService();
}
