/*
 * Spring service for Article rows on MyBatisImpl with String keys, covering lookups by id or code,
 * a title existence count, top-N lists, flag updates and paging. The three top-N methods share one
 * branch on dbType, which is read from AppConfig when the bean is built. For mssql they run a
 * statement whose id is prefixed with the type; for other types they add a dialect limit
 * expression from FactoryDialect and run the inherited select. Flag values are passed as strings
 * such as "1" and "0" rather than as numbers or booleans.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.orm.mapper.dialectsql.FactoryDialect;
import com.mibenex.system.security.impl.iservices.IArticlessService;
import com.mibenex.system.security.impl.model.Article;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("articlessService")
public class ArticlessService extends MyBatisImpl<String, Article> implements IArticlessService {

    /**
     * 该功能下的标题是否已存在
     *
     * @param articleTitle 标题
     * @param functionID   功能ID
     * @return True存在，　False不存在
     */
    public boolean isExistFuncTile(String articleTitle, String functionID) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("FunctionID", functionID);
        ht.put("ArticleTitle", articleTitle);
        Object object = this.getOne("office_Article_isExistFuncTile", ht);
        // getOne returns an Object that the (int) cast unboxes, so the count statement must yield
        // an Integer; a count of 2 gives true and 0 gives false.
        return (int) object > 0;
    }

    /**
     * 查询文章信息
     *
     * @param articleId
     * @return Article
     */
    @Override
    public Article getModelByArticleId(String articleId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ArticleId", articleId);
        return this.getUnique("select", ht);
    }

    /**
     * 根据主键ID查询文章信息
     */
    @Override
    public Article getModelById(String id) {
        // Uses the same ArticleId key and select statement as getModelByArticleId, so both methods
        // look up the same row for the same value.
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ArticleId", id);
        return this.getUnique("select", ht);

    }

    /**
     * 查询文章信息
     *
     * @param articleCode
     * @return Article
     */
    @Override
    public Article getModelByArticleCode(String articleCode) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ArticleCode", articleCode);

        return this.getUnique("select", ht);
    }

    /**
     * This is an instance field initializer, so AppConfig.getDbType() is read once when the bean
     * is constructed; later changes to the configured type don't reach this instance.
     */
    String dbType = AppConfig.getDbType();

    /**
     * 查询排行数
     *
     * @param topN
     * @param functionID
     * @param orderByStr
     * @param isAudited
     * @return List<Article>
     */
    @Override
    public List<Article> getListTopN(int topN, String functionID, String orderByStr, int isAudited) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TopN", topN);
        ht.put("OrderByStr", orderByStr);
        // IsAudited is passed as a String such as "1", while TopN stays an int.
        ht.put("IsAudited", new Integer(isAudited).toString());
        ht.put("FunctionID", functionID);
        // For example, with mssql the statement id becomes mssql_office_Article_SelectTopN. With
        // another type, say mysql, the map gains the key mysqlTopN holding FactoryDialect's limit
        // expression for topN, and select runs instead.
        if ("mssql".equals(dbType)) {
            return this.getList(dbType+"_" + "office_Article_SelectTopN", ht);
        } else {
            ht.put(dbType + "TopN", FactoryDialect.getDialect(dbType).getTopLimitExpression(topN));
            return this.getList("select", ht);
        }
    }


    /**
     * 查询top排行数
     *
     * @param topN        前几条
     * @param orderByStr
     * @param isAudited
     * @return List<Article>
     */
    @Override
    public List<Article> getListTopN(int topN, String orderByStr, int isAudited) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // Same as the overload above but without FunctionID, so no function key reaches either
        // statement.
        ht.put("TopN", topN);
        ht.put("OrderByStr", orderByStr);
        ht.put("IsAudited", new Integer(isAudited).toString());
        if ("mssql".equals(dbType)) {
            return this.getList(dbType+"_" + "office_Article_SelectTopN", ht);
        } else {
            ht.put(dbType + "TopN", FactoryDialect.getDialect(dbType).getTopLimitExpression(topN));
            return this.getList("select", ht);
        }
    }

    /**
     * 通过ArticleCode查询top排行数
     *
     * @param articleCode
     * @param topN
     * @param orderByStr
     * @param isAudited
     * @return List<Article>
     */
    @Override
    public List<Article> getArticleByArticleCode(String articleCode, int topN, String orderByStr, int isAudited) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("TopN", topN);
        ht.put("OrderByStr", orderByStr);
        ht.put("IsAudited", new Integer(isAudited).toString());
        // ArticleCode replaces FunctionID as the filter key; the dbType branch below is the same
        // as in the getListTopN methods.
        ht.put("ArticleCode", articleCode);

        if ("mssql".equals(dbType)) {
            return this.getList(dbType+"_" + "office_Article_SelectTopN", ht);
        } else {
            ht.put(dbType + "TopN", FactoryDialect.getDialect(dbType).getTopLimitExpression(topN));
            return this.getList("select", ht);
        }
    }

    /**
     * 根据文章id修改是否参与计算
     *
     * @param articleId
     * @param isJoin
     */
    @Override
    public int updateIsJoin(String articleId, boolean isJoin) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ArticleId", articleId);
        // IsJoin is stored as the string "1" or "0"; the int returned is whatever updateByKey
        // reports for Article_UpdateIsJoin.
        ht.put("IsJoin", isJoin ? "1" : "0");

        return this.updateByKey("Article_UpdateIsJoin", ht);

    }


    /**
     * 改变全部项的是否参与计算
     *
     * @param isJoin
     */
    @Override
    public int updateIsAllJoin(boolean isJoin) {
        Map<String, Object> ht = new HashMap<String, Object>();
        // Only IsJoin is in the map, so Article_UpdateAllIsJoin receives no key that narrows it to
        // particular rows.
        ht.put("IsJoin", isJoin ? "1" : "0");
        return this.updateByKey("Article_UpdateAllIsJoin", ht);
    }

    /**
     * 改变选中项是否可用
     *
     * @param id
     * @param isAudited
     */
    @Override
    public int updateIsActive(String id, int isAudited) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ArticleId", id);
        // Writes IsAudited as a string under the ArticleId key, the same key the select lookups
        // use.
        ht.put("IsAudited", new Integer(isAudited).toString());
        return this.updateByKey("Article_UpdateIsActive", ht);
    }

    public List<Article> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Uses getListEntityByProPageQuery on mibenex_sys_Article. Unlike the application services
        // it takes no empty third argument.
        return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_Article", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, Article.class);
    }
    public String getNamespace()
    {
        return Article.class.getName();
    }
}
