package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.CustomDialog;

/**
 *
 *
 *
 *  自定义对话框服务实现
 */
public interface ICustomDialogService extends IMyBatis<String, CustomDialog> {

    /**
     * 根据自定义对话框id和字段名 获取字段值
     * @param columnName 字段名
     * @param CustomDialogid 自定义对话框主键
     * @return String
     */
    String getSingleColumnById(String columnName, String CustomDialogid);

    /**
     * 根据自定义对话框id获取自定义对话框实体
     * @param CustomDialogid 自定义对话框主键id
     * @return CustomDialog
     */
    CustomDialog getModelById(String CustomDialogid);

    /**
     * 根据自定义对话框code获取自定义对话框实体
     * @param CustomDialogcode 自定义对话框code
     * @return CustomDialog
     */
    CustomDialog getModelByCode(String CustomDialogcode);
}
