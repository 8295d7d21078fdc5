/*
 * Data-access contract for AttachmentInEntity rows with String keys, inheriting every operation
 * from IMyBatis.
 */
package com.mibenex.system.admin.impl.api;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.admin.impl.model.AttachmentInEntity;

public interface IAttachmentInEntityService extends IMyBatis<String, AttachmentInEntity>{

}
