/*
 * Data-access contract for Attachment rows with String keys, adding nothing to IMyBatis.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.Attachment;

public interface IAttachmentService extends IMyBatis<String, Attachment>{
}
