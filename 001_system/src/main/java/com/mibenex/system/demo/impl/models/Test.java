/*
 * Maps the table mibenex_demo_test through MyBatis-Plus: its only field, id, is the key column Id,
 * and IdType.ASSIGN_UUID makes MyBatis-Plus fill it with a generated UUID string on insert.
 */
package com.mibenex.system.demo.impl.models;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * 单据（MyBatis-Plus 实体，TestDao 的表）
 */
@TableName("mibenex_demo_test")
public class Test implements Serializable {

    /**
     * 单据ID
     */
    @TableId(value = "Id", type = IdType.ASSIGN_UUID)
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
