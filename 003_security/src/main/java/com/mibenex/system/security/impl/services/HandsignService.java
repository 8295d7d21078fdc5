/*
 * Provides paged reads of mibenex_sys_Handsign as Handsign models and reports the model class name
 * as its namespace. All other data access comes from MyBatisImpl.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IHandsignService;
import com.mibenex.system.security.impl.model.Handsign;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("handsignService")
public class HandsignService extends MyBatisImpl<String, Handsign> implements IHandsignService {
    public List<Handsign> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        // Selects all columns. recordCount and pagesCount are MyInteger holders, so the counts
        // reach the caller through them rather than through the return value.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_Handsign", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, Handsign.class);
    }
    public String getNamespace() {
        return Handsign.class.getName();
    }
}
