package com.mibenex.system.security.impl.iservices;

import com.mibenex.base.core.entity.TreeNode;
import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.GeneralField;

import java.util.List;

/**
 *
 *
 * 通用字段服务实现
 */
public interface IGeneralFieldService extends IMyBatis<String, GeneralField> {

    /**
     * 获取通用字段结点树
     * @return List<TreeNode>
     */
    List<TreeNode> getGeneralFieldTreeNodeList();

    /**
     * 获取已启用的通用字段
     * @return List<GeneralField>
     */
    List<GeneralField> getEnabledList();

    /**
     * 根据字段名、租户id获取字段实体
     * @param fieldName  字段名
     * @param tenantId  租户id
     * @return  GeneralField
     */
    GeneralField getModelFieldName(String fieldName, String tenantId);

    /**
     * 根据字段名获取字段实体
     * @param fieldName  字段名
     * @return GeneralField
     */
    GeneralField getModelFieldName(String fieldName);

}
