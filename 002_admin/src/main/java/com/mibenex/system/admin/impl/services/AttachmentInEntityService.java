/*
 * Pages through the link rows that tie attachments to entities, using the shared paged-query
 * helper over that table with all columns. Every other operation is inherited from the MyBatis
 * base class, keyed by String.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IAttachmentInEntityService;
import com.mibenex.system.admin.impl.model.AttachmentInEntity;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value = "attachmentInEntityService")
public class AttachmentInEntityService extends MyBatisImpl<String, AttachmentInEntity> implements IAttachmentInEntityService {
    public List<AttachmentInEntity> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // The helper takes the order string before the where string, so the two swap places
        // relative to this method's parameters.
        return MapperDbHelper.<AttachmentInEntity>getListEntityByProPageQuery("mibenex_sys_AttachmentInEntity", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AttachmentInEntity.class);
    }

    public String getNamespace(){
        return AttachmentInEntity.class.getName();
    }
}
