package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.entity.ComboBoxItem;

import java.util.List;

/**
 *
 *
 *
 * 构件服务实现
 */
public interface IComboBoxService extends IMyBatis<String, ComboBoxItem> {

    /**
     * 根据 sqlKey获取已启用的数据列表
     * @param sqlKey  select key
     * @param param 查询参数，如 key1=value1,key2=value2
     * @param flag 标记
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getSqlKeyComboBoxList(String sqlKey, String param, String flag);

    /**
     * 根据 类型获取已启用的数据列表（含多租户）
     * @param configType 类型
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getConfigComboBoxList( String configType);

    /**
     * 根据 类型  标记 获取已启用的数据列表
     * @param configType 类型
     * @param flag 标记
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getConfigComboBoxList( String configType, String flag);

    /**
     * 获取所有的 类型数据
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getAllConfigTypeData();

    /**
     * 根据租户id 、创建人id 获取流程意见
     * @param tenantId   租户id
     * @param creatorId  创建人id
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getProcessOpinion(String tenantId,  String creatorId);

    /**
     * 根据创建人id获取流程意见
     * @param creatorId 创建人id
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getProcessOpinion(String creatorId);

}
