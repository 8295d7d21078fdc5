package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.ClusterWebsite;

import java.util.List;

/**
 *
 *
 * 群服务
 */
public interface IClusterWebsiteService extends IMyBatis<String, ClusterWebsite> {

    /**
     * 根据应用类型获取群列表
     * @param siteType 应用类型
     * @return List<ClusterWebsite>
     */
    List<ClusterWebsite> getListBySiteType(String siteType);

    /**
     * 根据应用类型判断群是否已经存在
     * @param siteType 应用类型
     * @return boolean
     */
    boolean isExistSiteType(String siteType);

    /**
     * 根据群code判断群是否存在
     * @param webSiteCode 群code
     * @return boolean
     */
    boolean isExistWebSiteCode(String webSiteCode);


}
