/*
 * Plain holder for what a home page shows: system configuration, menu strings, a version message,
 * the current LoginUser and a left menu. Every member is a field with a getter and setter, and
 * none derives a value from another, so callers fill each field themselves.
 */
package com.mibenex.system.admin.entity;

import com.mibenex.system.security.entity.SystemConfiguration;

public class HomeModel
{
    private SystemConfiguration systemConfiguration;
    /**
     * The configuration, menu and version accessors are final, but the currentUser and leftMenu
     * accessors are not, so a subclass can override only those two.
     */
    public final SystemConfiguration getSystemConfiguration()
    {
        return systemConfiguration;
    }
    public final void setSystemConfiguration(SystemConfiguration value)
    {
        systemConfiguration = value;
    }

    /**
     * The menu is held as a ready String; nothing in this class builds, parses or checks it.
     */
    private String sysMenu;
    public final String getSysMenu()
    {
        return sysMenu;
    }
    public final void setSysMenu(String value)
    {
        sysMenu = value;
    }

    private String versionMessage;
    public final String getVersionMessage()
    {
        return versionMessage;
    }
    public final void setVersionMessage(String value)
    {
        versionMessage = value;
    }

    private String sysMoreMenu;
    public final String getSysMoreMenu()
    {
        return sysMoreMenu;
    }
    public final void setSysMoreMenu(String value)
    {
        sysMoreMenu = value;
    }

    /**
     * Public field with a getter and setter as well. LoginUser resolves to
     * com.mibenex.system.admin.entity.LoginUser in the same package.
     */
    public LoginUser currentUser;
    public LoginUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(LoginUser currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * leftMenu is separate from sysMenu and sysMoreMenu; each is set on its own, and none falls
     * back to another when null.
     */
    private String leftMenu;
    public String getLeftMenu() {
        return leftMenu;
    }

    public void setLeftMenu(String leftMenu) {
        this.leftMenu = leftMenu;
    }
}
