/*
 * Extends IMyBatis for CodeGenfield with String keys, adding a list read and a bulk delete by
 * refGenId.
 */
package com.mibenex.system.frame.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.frame.impl.model.CodeGenfield;

import java.util.List;

/** 
 代码生成器字段 的<see langword="interface"/>
*/
public interface ICodeGenfieldService extends IMyBatis<String, CodeGenfield> {

    List<CodeGenfield> getListByRefGenId(String refGenId);

    boolean deleteListByRefGenId(String refGenId);

    /**
     * Single-record lookup by refGenId plus fieldName.
     */
    CodeGenfield getModeByRefGenIdFieldName(String refGenId, String fieldName);
}
