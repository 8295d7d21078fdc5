/*
 * Serves cluster website records: existence checks on site type and site code, listing by site
 * type, and paged listing. Each query puts one key into a parameter map and names the mapped
 * statement to run through the inherited helpers.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IClusterWebsiteService;
import com.mibenex.system.security.impl.model.ClusterWebsite;

import java.util.List;

import org.springframework.stereotype.Service;

@Service(value="clusterWebsiteService")
public class ClusterWebsiteService extends MyBatisImpl<String,ClusterWebsite> implements IClusterWebsiteService {
	
	@Override
	public boolean isExistSiteType(String siteType)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("SiteType", siteType);
		// Passes the site-type map to the "isExistSiteType" statement and returns isExist's
		// answer.
		return isExist("isExistSiteType",ht);
	}

	@Override
	public boolean isExistWebSiteCode(String webSiteCode)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("WebSiteCode", webSiteCode);
		// Same pattern keyed by WebSiteCode under its own statement id.
		return isExist("isExistWebSiteCode",ht);
	}
	
	@Override
	public List<ClusterWebsite> getListBySiteType(String siteType)
	{
		java.util.Map<String,Object> ht= new java.util.HashMap<String,Object>();
		ht.put("SiteType", siteType);
		// Only SiteType is set, so the "select" statement returns all websites of that type.
		return getList("select",ht);
	}
	
	
	public List<ClusterWebsite> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount)
	{
		// Uses getListByProPageQuery with an extra empty argument after the column list; the other
		// inputs pass through unchanged.
		return MapperDbHelper.getListByProPageQuery("mibenex_sys_clusterwebsite", "*","",strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount,doCount, ClusterWebsite.class);
	}

	@Override
	public String getNamespace() {		
		return ClusterWebsite.class.getName();
	}

}
