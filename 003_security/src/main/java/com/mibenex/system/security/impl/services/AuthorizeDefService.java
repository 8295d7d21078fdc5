/*
 * Spring service for AuthorizeDef rows on MyBatisImpl with String keys. It reads one named column
 * or the whole row by AuthorizeId through the inherited singleColumn and select statements, and
 * pages over mibenex_sys_AuthorizeDef through MapperDbHelper.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IAuthorizeDefService;
import com.mibenex.system.security.impl.model.AuthorizeDef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("authorizeDefService")
public class AuthorizeDefService extends MyBatisImpl<String, AuthorizeDef> implements IAuthorizeDefService {


    /**
     * 根据权限ID和需要获取的字段名称获取指定字段的值
     * @param columnName 字段名称
     * @param Authorizeid 对象ID
     * @return String
     */
    public String getSingleColumnByAuthorizeId(String columnName , String Authorizeid)
    {
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("AuthorizeId", Authorizeid);
        // The column is chosen by name at call time through the ColumnName key, next to the
        // AuthorizeId filter.
        ht.put("ColumnName",columnName);
        Object object=this.getOne("singleColumn", ht);
        // A null result stays null; any other value is turned into text with toString, so an
        // Integer 5 comes back as "5".
        return object==null?null:object.toString();
    }
    /**
     * 根据权限ID获取对象
     *
     * @param Authorizeid
     * @return AuthorizeDef
     */
    public AuthorizeDef getModelByAuthorizeId(String Authorizeid) {
        Map<String,Object> ht = new HashMap<String, Object>();
        ht.put("AuthorizeId", Authorizeid);
        return this.getUnique("select", ht);
    }
    public List<AuthorizeDef> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Paging reads mibenex_sys_AuthorizeDef with all columns.
        return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_AuthorizeDef", "*", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, AuthorizeDef.class);
    }
    public String getNamespace()
    {
        // The namespace is AuthorizeDef's fully qualified class name.
        return AuthorizeDef.class.getName();
    }
}
