package com.mibenex.system.security.impl.iservices;

import com.mibenex.orm.mapper.IMyBatis;
import com.mibenex.system.security.impl.model.Article;

import java.util.List;

/**
 *
 *
 * 文章服务实现
 */
public interface IArticlessService extends IMyBatis<String, Article> {

    /**
     * 根据文章Id获取文章实体
     * @param articleId 文章id
     * @return Article
     */
    Article getModelByArticleId(String articleId);

    /**
     * 根据文章主键获取文章实体
     * @param id  文章主键id
     * @return Article
     */
    Article getModelById(String id);

    /**
     * 根据文章code获取文章实体
     * @param articleCode 文章Code
     * @return Article
     */
    Article getModelByArticleCode(String articleCode);

    /**
     * 根据分组CODE获取前N条文章实体列表
     * @param SelectCount 取前N条数
     * @param groupKeyCode 文章分组CODE；
     * @param orderByStr 排序语句
     * @param isActive 是否启用
     * @return List<Article>
     */
    List<Article> getListTopN(int SelectCount, String groupKeyCode, String orderByStr, int isActive);


    /**
     * 获取前N条文章实体列表
     * @param SelectCount 取前N条数
     * @param orderByStr 排序语句
     * @param isActive 是否启用
     * @return List<Article>
     */
    List<Article> getListTopN(int SelectCount, String orderByStr, int isActive);


    /**
     * 根据文章Code获取文章实体（如果是文章组，则会获取文章组对应的文章列表）
     * @param articleCode 文章CODE
     * @param SelectCount 取前N条数
     * @param orderByStr 排序语句
     * @param isActive 是否启用
     * @return List<Article>
     */
    List<Article> getArticleByArticleCode(String articleCode, int SelectCount, String orderByStr, int isActive);

    /**
     * 根据文章Id修改是否参与全局检索
     * @param articleId 文章id
     * @param isJoin 是否参与全局检索
     * @return int
     */
    int updateIsJoin(String articleId, boolean isJoin);

    /**
     * 修改文章实体对象是否参与全局检索
     * @param isJoin 是否参与全局检索
     * @return int
     */
    int updateIsAllJoin(boolean isJoin);

    /**
     * 根据文章id修改是否启用
     * @param articleId 文章id
     * @param isActive 是否启用
     * @return int
     */
    int updateIsActive(String articleId, int isActive);
}
