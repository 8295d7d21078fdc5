/*
 * Checks whether an account is locked for a tenant and pages through login lock rows, using the
 * inherited MyBatis helpers and the shared paged-query helper.
 */
package com.mibenex.system.admin.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.admin.impl.api.ILoginLockService;
import com.mibenex.system.admin.impl.model.LoginLock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "loginLockService")
public class LoginLockService extends MyBatisImpl<String, LoginLock> implements ILoginLockService {
    @Override
    public boolean isExistLockAccount(String nowTimeExpress, String account, String tenantId) {
        // The three strings go into the map unchanged and isExist runs the isExistLockAccount
        // statement with them. nowTimeExpress is text, not a date, so its format must suit that
        // statement.
        Map<String, Object> ht=new HashMap<String, Object>();
        ht.put("nowTimeExpress",nowTimeExpress);
        ht.put("account",account);
        ht.put("tenantId",tenantId);
        return isExist("isExistLockAccount",ht);
    }

    public List<LoginLock> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // Unlike the sibling services this calls getListByProPageQuery, which takes an extra empty
        // string ahead of the order argument.
        return MapperDbHelper.<LoginLock>getListByProPageQuery("mibenex_sys_login_lock", "*", "", strOrderBy, whereStr, pageIndex, pageSize, recordCount, pagesCount, doCount, LoginLock.class);
    }

    public String getNamespace() {
        return LoginLock.class.getName();
    }
}
