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
     * @param valueField 选项值
     * @param textField 选项显示字段
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getSqlKeyComboBoxList(String sqlKey, String valueField, String textField);

    /**
     * 根据 类型获取已启用的数据列表（含多租户）
     * @param configType 类型
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getConfigComboBoxList( String configType);

    /**
     * 根据 类型  TenantId 获取已启用的数据列表
     * @param configType 类型
     * @param data 用户登录票据
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getConfigComboBoxList( String configType, String data);

    /**
     * 获取所有的 类型数据
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getAllConfigTypeData();

    /**
     * 根据流程id 、租户id 获取流程意见
     * @param key   流程id
     * @param data  调用端请求数据
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getProcessOpinion(String key,  String data);

    /**
     * 根据实例id获取流程意见
     * @param instanceId 实例id
     * @return List<ComboBoxItem>
     */
    List<ComboBoxItem> getProcessOpinion(String instanceId);

}
