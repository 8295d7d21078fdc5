/*
 * Exposes TaskJob persistence through the inherited IMyBatis operations only and adds no methods
 * of its own.
 */
package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.TaskJob;

public interface ITaskJobService extends IMyBatis<String, TaskJob> {
}
