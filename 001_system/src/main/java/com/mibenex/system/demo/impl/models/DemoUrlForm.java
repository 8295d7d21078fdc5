/*
 * Holds one URL-form row as a BaseModel entity with two string fields: the key id and wiid, the
 * process instance id, which by the field's own note ties at most one form to each instance.
 */
package com.mibenex.system.demo.impl.models;

import com.mibenex.orm.mapper.BaseModel;

/**
 URLForm模式表单例子 的<see langword="class"/>
 
*/
public class DemoUrlForm extends BaseModel<DemoUrlForm> {

    /**
     KEY
    */
    public void setId(String value) {
        this.id = value;
    }

    public String getId() {
        return this.id;
    }

    private String id;

    /**
     流程实例ID，一个实例至多一张表单
    */
    public void setWiid(String value) {
        this.wiid = value;
    }

    public String getWiid() {
        return this.wiid;
    }

    private String wiid;
}
