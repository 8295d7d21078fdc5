/*
 * Spring service for AuthorizeSource rows on MyBatisImpl with String keys. Most methods put
 * capitalised keys such as AuthorizeId and TenantId into a parameter map and run an inherited
 * statement by id. getListByPowerTypeMemberKeyDic works differently: it builds a SQL fragment as
 * text, one UNION SELECT per map entry. It doubles single quotes in the spliced values through the
 * two private escape helpers and passes the fragment as MemberKeySql to
 * sys_AuthorizeSource_SelectByDynamicSql.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.enums.AuthorizeType;
import com.mibenex.system.security.impl.iservices.IAuthorizeSourceService;
import com.mibenex.system.security.impl.model.AuthorizeSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("authorizeSourceService")
public class AuthorizeSourceService extends MyBatisImpl<String, AuthorizeSource> implements IAuthorizeSourceService {
    /**
     * 根据实体获取
     *
     * @param entityKey
     * @param entityName
     * @param tenantId
     * @return
     */
    @Override
    public AuthorizeSource getModelByEntityKeyEntityName(String entityKey, String entityName, String tenantId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("EntityKey", entityKey);
        ht.put("EntityName", entityName);
        // All three keys are set even when a value is null, so select sees EntityKey, EntityName
        // and TenantId together.
        ht.put("TenantId", tenantId);
        return this.getUnique("select", ht);
    }

    /**
     * 根据授权源ID和需要获取的字段名称获取指定字段的值
     *
     * @param columnName            字段名称
     * @param authorizesourceid 对象ID
     * @return String
     */
    @Override
    public String getSingleColumnByAuthorizeSourceId(String columnName, String authorizesourceid) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("AuthorizeSourceId", authorizesourceid);
        ht.put("ColumnName", columnName);
        Object object = this.getOne("singleColumn", ht);
        return object == null ? null : object.toString();
    }

    /**
     * 根据授权源ID获取对象
     *
     * @param authorizesourceid
     * @return AuthorizeSource
     */
    @Override
    public AuthorizeSource getModelByAuthorizeSourceId(String authorizesourceid) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("AuthorizeSourceId", authorizesourceid);
        return this.getUnique("select", ht);
    }

    /**
     * 根据权限ID获取对象列表
     *
     * @param authorizeId
     * @return List<AuthorizeSource>
     */
    @Override
    public List<AuthorizeSource> getListByAuthorizeId(String authorizeId) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("AuthorizeId", authorizeId);
        return this.getList("select", ht);
    }

    /**
     * 根据权限ID删除实体
     *
     * @param authorizeId
     * @return int
     */
    @Override
    public int deleteByAuthorizeId(String authorizeId) {
        // The id is passed to deleteByKey directly rather than wrapped in a map.
        return this.deleteByKey("deleteByAuthorizeId", authorizeId);
    }

    /**
     * 根据权限类型获取实体列表
     * @param tenantId
     * @param authorizeType
     * @return
     */
    @Override
    public List<AuthorizeSource> getListByAuthorizeType(String tenantId,AuthorizeType authorizeType)
    {
        Map<String, Object> ht = new HashMap<String, Object>();
        // getValue is called on authorizeType, so it must be non-null; the query runs a separate
        // statement id rather than select.
        ht.put("AuthorizeType", authorizeType.getValue());
        ht.put("TenantId",tenantId);
        return this.getList("sys_AuthorizeDef_AuthorizeSource_Select", ht);
    }

    @Override
    public List<AuthorizeSource> getListByPowerTypeMemberKeyDic(String tenantId,AuthorizeType authorizeType, Map<String, List<String>> dic) {
        Map<String, Object> ht = new HashMap<String, Object>();
        StringBuilder sql = new StringBuilder();
        // Each entry appends a line break, UNION and another SELECT, so the fragment begins with
        // UNION. An empty map leaves MemberKeySql as an empty string, and the SELECTs follow the
        // map's iteration order.
        for (String key : dic.keySet()) {
            sql.append("\r\n");
            sql.append(" UNION ");
            sql.append("\r\n");
            // The template fills {0} with the escaped member list, {1} with the escaped key and
            // {2} with the escaped tenantId. Key and tenantId sit inside quotes written into the
            // template, so a value like ab'c becomes ab''c there.
            sql.append(StringUtil.format("SELECT DISTINCT AuthorizeId from mibenex_sys_AuthorizeUser WHERE MemberKey IN ({0}) AND PowerType='{1}' and    TenantId='{2}'",
                    CollectionUtil.list2StringAndSinglequote(escapeSqlLiterals(dic.get(key))), escapeSqlLiteral(key), escapeSqlLiteral(tenantId)));
        }

        // TenantId and AuthorizeType also go in as ordinary parameters beside the text fragment.
        ht.put("TenantId",tenantId);
        ht.put("MemberKeySql", sql.toString());
        ht.put("AuthorizeType", authorizeType.getValue());

        return this.getList("sys_AuthorizeSource_SelectByDynamicSql", ht);
    }

    /**
     * 转义拼入SQL字符串字面量中的单引号
     */
    private static String escapeSqlLiteral(String value) {
        // Null passes through as null; otherwise each single quote is doubled, so it's becomes
        // it''s.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 转义列表中各值的单引号
     */
    private static List<String> escapeSqlLiterals(List<String> values) {
        // A null list gives null; otherwise a new list of the same size and order is built,
        // leaving the caller's list unchanged.
        if (values == null) {
            return null;
        }
        List<String> result = new ArrayList<String>(values.size());
        for (String value : values) {
            result.add(escapeSqlLiteral(value));
        }
        return result;
    }

    public List<AuthorizeSource> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Paging reads mibenex_sys_AuthorizeSource with all columns.
        return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_AuthorizeSource", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AuthorizeSource.class);
    }
    public String getNamespace()
    {
        return AuthorizeSource.class.getName();
    }
}
