/*
 * Manages attachment records and their links to entities. Most operations fill a small parameter
 * map and pass it to a named mapped statement through the inherited MyBatis helpers. The download
 * counter instead runs one formatted SQL string directly. Paged reads join attachments with their
 * entity links so each row also carries EntityType and EntityId, and deleting by ids clears both
 * the attachments and their link rows.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IAttachmentService;
import com.mibenex.system.admin.impl.model.Attachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("attachmentService")
public class AttachmentService extends MyBatisImpl<String, Attachment>  implements IAttachmentService {

	
	public boolean isExistTitle(String title,String attachmentType){
	     Map<String, Object> ht=new HashMap<String, Object>();
	     ht.put("Title",title);
	     ht.put("AttachmentType",attachmentType);
  		 Object n=  getOne("sys_Attachment_IsExistTitle",ht);
  		// The statement's single result is cast to Integer and counts as present when above zero,
  		// so a title is only a duplicate within the same attachment type.
  		return ((Integer)n) > 0;
    }
    
    
    public int updateIsActive(String id,boolean IsActive)
    {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("AttachmentId", id);
        // The flag travels as the string "1" or "0", the same convention updateIsJoin uses.
        ht.put("IsActive", IsActive ? "1" : "0");
		return updateByKey("sys_Attachment_UpdateIsActive", ht);

    }

    
    public int updateIsJoin(String id,boolean isJoin)
    {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("AttachmentId", id);
        // The join flag is carried under the ExtStr2 key, not a dedicated one.
        ht.put("ExtStr2", isJoin ? "1" : "0");
        return updateByKey("sys_Attachment_UpdateIsJoin", ht);

    }
    
    
    public int updateDownloads(String attachmentId)
    {
        // escape single quotes, the id is embedded in a SQL literal
        String safeId = attachmentId == null ? null : attachmentId.replace("'", "''");
        // The increment happens inside the statement as Downloads+1, so each call adds one to the
        // stored value rather than writing back a value read earlier.
        return MapperDbHelper.execute(StringUtil.format("update sys_Attachment set Downloads=Downloads+1 where attachmentId='{0}'", safeId));

    }
    @Override
    public int deleteByList(List<String> listStringID) {
        // Both deletes get the same joined, single-quoted id string, deleting attachments before
        // their link rows. The returned count covers attachment rows only.
        int n=deleteByKey("sys_Attachment_DeleteByList",  CollectionUtil.list2StringAndSinglequote(listStringID));
    	deleteByKey("sys_AttachmentInEntity_DeleteByList",  CollectionUtil.list2StringAndSinglequote(listStringID));        
        return n;
    }
    
    
    public List<Attachment> getList(String entityType,String entityId){
    	
    	Map<String, Object> ht=new HashMap<String, Object>();
    	  ht.put("EntityType", entityType);
          ht.put("EntityId", entityId);
          ht.put("OrderByStr", "a.CreatedTime asc");//增加排序，先传入附件，后传入附件排后面
    	return getList("sys_Attachment_Select", ht);
    }

    public List<Attachment> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Both tables have an AttachmentId column, so any where or order text that mentions it
        // must qualify it with the a or ae alias.
        String tables = "sys_Attachment a inner join mibenex_sys_AttachmentInEntity ae on a.AttachmentId=ae.AttachmentId";
        String fileds = "a.*,ae.EntityType,ae.EntityId";
        return MapperDbHelper.<Attachment>getListEntityByProPageQuery(tables, fileds, strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Attachment.class);
    }

    public String getNamespace(){
        return Attachment.class.getName();
    }
}
