/*
 * Manages PublicAuthor rows that link entity keys to member keys under a power type and an
 * authorize type. The main path turns a map from power type to member keys into one UNION query
 * text with named placeholders. It puts the matching values into the same parameter map and
 * collects the EntityKey of each returned row. The other methods delete, read or page rows by
 * entity key or id.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.base.core.utils.string.StringUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IPublicAuthorService;
import com.mibenex.system.security.impl.model.PublicAuthor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("publicAuthorService")
public class PublicAuthorService extends MyBatisImpl<String, PublicAuthor> implements IPublicAuthorService {
    @Override
    public int deleteByEntityKey(String entityKey) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("EntityKey", entityKey);
        // Returns the number of deleted rows, or zero when none matched.
        return deleteByKey("sys_PublicAuthor_DeleteByEntityKey", ht);
    }

    @Override
    public List<String> getEntityKeyListByPowerTypeMemberKeyDic(String tenantId, String publicAuthorizeType, Map<String, List<String>> dic) {
        Map<String, Object> ht = new HashMap<String, Object>();
        StringBuilder sql = new StringBuilder();
        int n = 0;
        // n numbers each power type so its placeholders and values do not collide with the others.
        // Key order follows the map's iteration order.
        for (String key : dic.keySet()) {
            List<String> memberKeys = new ArrayList<String>();
            for (int i = 0; i < dic.get(key).size(); i++) {
                // Only placeholder text is built here, while the member keys themselves go into
                // the map as MemberKeysN. A list of two under n=0 yields #{MemberKeys0[0]} and
                // #{MemberKeys0[1]}.
                memberKeys.add("#{MemberKeys" + n + "[" + i + "]}");
            }
            ht.put("MemberKeys" + n, dic.get(key));
            ht.put("PowerType" + n, key);
            sql.append("\r\n");
            // Every clause, including the first, is preceded by a UNION line. An empty map leaves
            // MemberKeySql as an empty string.
            sql.append(" UNION ");
            sql.append("\r\n");
            // n++ passes the current n to the format and then advances it, so clause 0 refers to
            // PowerType0 and the next key gets 1.
            sql.append(StringUtil.format("SELECT DISTINCT EntityKey from mibenex_sys_PublicAuthor WHERE MemberKey IN ({0}) AND PowerType=#{PowerType{1}} and AuthorizeType=#{AuthorizeType} and tenantId=#{TenantId} "
                    , CollectionUtil.list2String(memberKeys), n++));
        }
        // AuthorizeType and TenantId are shared by all clauses, so they are put once, after the
        // loop.
        ht.put("AuthorizeType", publicAuthorizeType.toString());
        ht.put("MemberKeySql", sql.toString());
        ht.put("TenantId", tenantId);

        List<PublicAuthor> list = getList("sys_PublicAuthor_SelectByDynamicSql", ht);

        List<String> listStrings = new ArrayList<String>();
        // Only EntityKey is kept from each row, in the order the query returns the rows.
        for (PublicAuthor entity : list) {
            listStrings.add(entity.getEntityKey());
        }
        return listStrings;
    }

    @Override
    public String getSingleColumnByPublicAuthorId(String columnName, String Publicauthorid) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PublicAuthorId", Publicauthorid);
        ht.put("ColumnName", columnName);
        Object object = getOne("singleColumn", ht);
        return (object == null) ? null : object.toString();
    }

    @Override
    public PublicAuthor getModelByPublicAuthorId(String Publicauthorid) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("PublicAuthorId", Publicauthorid);
        return this.getUnique("select", ht);
    }

    @Override
    public List<PublicAuthor> getListByEntityKey(String entityKey) {
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("EntityKey", entityKey);
        return this.getList("select", ht);
    }

    public List<PublicAuthor> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_PublicAuthor", "*", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, PublicAuthor.class);
    }

    public String getNamespace() {
        return PublicAuthor.class.getName();
    }

}
