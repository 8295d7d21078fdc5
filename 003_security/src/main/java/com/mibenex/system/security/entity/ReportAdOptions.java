/*
 * Plain holder for four strings describing a where condition: where, whereAssembly,
 * whereIsJoinAssembly and whereOption.
 */
package com.mibenex.system.security.entity;

public class ReportAdOptions {

    private String where;
    private String whereAssembly;
    /**
     * Typed as a String rather than a boolean, so callers decide how its text is read; nothing
     * here parses it.
     */
    private String whereIsJoinAssembly;
    private String whereOption;
    public String getWhere() {
        return where;
    }
    public void setWhere(String where) {
        this.where = where;
    }
    public String getWhereAssembly() {
        return whereAssembly;
    }
    public void setWhereAssembly(String whereAssembly) {
        this.whereAssembly = whereAssembly;
    }
    public String getWhereOption() {
        return whereOption;
    }
    public void setWhereOption(String whereOption) {
        this.whereOption = whereOption;
    }
    public String getWhereIsJoinAssembly() {
        return whereIsJoinAssembly;
    }
    public void setWhereIsJoinAssembly(String whereIsJoinAssembly) {
        this.whereIsJoinAssembly = whereIsJoinAssembly;
    }


}
