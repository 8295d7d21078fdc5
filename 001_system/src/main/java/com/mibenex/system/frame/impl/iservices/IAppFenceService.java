/*
 * Declares AppFence persistence through IMyBatis keyed by String, plus getEnableList returning
 * fences for one category code.
 */
package com.mibenex.system.frame.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.frame.impl.model.AppFence;

import java.util.List;

/** 
 业务围栏 的<see langword="interface"/>
*/
public interface IAppFenceService extends IMyBatis<String, AppFence> {
    public List<AppFence> getEnableList(String categoryCode);
}
