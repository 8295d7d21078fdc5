package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.GridConfig;

import java.util.List;

/**
 *
 *
 * 共享列
 */
public interface IGridConfigService extends IMyBatis<String, GridConfig> {

    /*
    Check if exist the table columns
    检查是否存在这个表字段
     */
    boolean isExistTable(String table);

    /**
     * 根据id和字段名 获取字段具体值
     * @param columnName 字段名
     * @param tableId 共享表id
     * @return String
     */
    String getSingleColumnById(String columnName, String tableId);

    /**
     * 根据id获取共享表模型
     * @param id 共享表id
     * @return GridConfig
     */
    GridConfig getModelById(String id);

    /**
     * 根据表名、字段名 获取共享表模型
     * @param tableName 数据表名
     * @param field 字段名
     * @return GridConfig
     */
    GridConfig getModelByField(String tableName, String field);

    /**
     * 根据表名获取共享表列表
     * @param tableName 数据表名
     * @return List<GridConfig>
     */
    List<GridConfig> getListByTableName(String tableName);

    /**
     * 根据智能表id获取共享表列表
     * @param smartTableId 智能表id
     * @return List<GridConfig>
     */
    List<GridConfig> getListBySmartTableID(String smartTableId);

    /**
     * 根据表名获取共享表列表
     * @param tableName 数据表名
     * @param frozen  是否冻结列
     * @return List<GridConfig>
     */
    List<GridConfig> getListByTableName(String tableName, boolean frozen);

    /**
     * 根据表名删除共享表
     * @param tableName 数据表名
     * @return boolean
     */
    boolean deleteByTableName(String tableName);

    /**
     * 根据给定id列表获取共享表列表
     * @param Ids id列表
     * @return List<GridConfig>
     */
    List<GridConfig> getListByInIds(String Ids);

    /**
     * 根据id、字段 更新共享表
     * @param id  共享表id
     * @param dbField 数据库字段
     * @return boolean
     */
    boolean updateDbField(String id, String dbField);

    /**
     * 根据id、序列号更新共享表
     * @param columnId 字段id
     * @param orderNum 序列号
     * @return boolean
     */
    boolean updateOrderNum(String columnId, int orderNum);

    /**
     * 根据id、字段更新
     * @param columnId  列id
     * @param field 字段
     * @return boolean
     */
    boolean updateField(String columnId, String field);

    /**
     * 根据id、列宽更新共享表
     * @param ids 列id，多个以逗号分隔
     * @param gridColumnWidth 列宽
     * @return boolean
     */
    boolean updateWidth(String ids, int gridColumnWidth);

    /**
     * 根据数据库类型、表名 判断共享表是否存在
     * @param dbType 数据库类型
     * @param table  表名
     * @return boolean
     */
    boolean isExistTable(String dbType, String table);

}
