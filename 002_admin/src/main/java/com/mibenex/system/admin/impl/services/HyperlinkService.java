/*
 * Checks and reads hyperlink records by title, link code and function id. Each lookup builds a
 * parameter map and sends it to a mapped statement, and most of them share the generic select
 * statement, differing only in the keys they add.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.IHyperlinkService;
import com.mibenex.system.admin.impl.model.Hyperlink;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "hyperlinkService")
public class HyperlinkService extends MyBatisImpl<String, Hyperlink>  implements IHyperlinkService  {
	
	public boolean isExistTitle(String hyperlinkTitle,String functionID){
		Map<String, Object> ht=new HashMap<String, Object>();
		ht.put("HyperlinkTitle",hyperlinkTitle);
        ht.put("FunctionID",functionID);

		// Counts rows with this title under the given function id, and any count above zero means
		// the title is taken.
		Object n= getOne("sys_Hyperlink_IsExistTitle",ht);
		 return ((Integer)n) > 0;
    }

    public Hyperlink getModelByLinkCode(String linkCode) {
        Map<String, Object> ht=new HashMap<String, Object>();
		ht.put("LinkCode",linkCode);
		return  getUnique("select",ht);
    }


    public List<Hyperlink> getListByFunctionID(String functionID)
    {
        Map<String, Object> ht=new HashMap<String, Object>();
		ht.put("FunctionID",functionID);
		return  getList("select",ht);

    }


    /**
     * Same select statement as getListByFunctionID; only the added TopN and OrderByStr keys set
     * this call apart.
     */
    public List<Hyperlink> getTopNListByFunctionID(String functionID, int topN, String orderByStr) {
        Map<String, Object> ht=new HashMap<String, Object>();
		ht.put("FunctionID",functionID);
		ht.put("TopN",topN);
		ht.put("OrderByStr",orderByStr);
		return  getList("select",ht);
    }

	public List<Hyperlink> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
		// The order string goes to the helper ahead of the where string, the reverse of this
		// method's parameter order.
		return MapperDbHelper.<Hyperlink>getListEntityByProPageQuery("sys_Hyperlink","*",strOrderBy,whereStr,pageIndex,pageSize,recordCount,pagesCount,doCount,Hyperlink.class);
	}

	public String getNamespace(){
        return Hyperlink.class.getName();
    }

}
