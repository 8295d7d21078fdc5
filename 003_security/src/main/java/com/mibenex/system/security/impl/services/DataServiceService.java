/*
 * Looks up DataService records by code or by implementation type, and pages through the
 * mibenex_sys_DataService table. Each lookup builds a parameter map, names a mapper statement and
 * hands both to an inherited MyBatisImpl method. Paging goes straight to MapperDbHelper, and
 * getNamespace reports the model's fully qualified class name.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IDataServiceService;
import com.mibenex.system.security.impl.model.DataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataServiceService")
public class DataServiceService extends MyBatisImpl<String, DataService> implements IDataServiceService {
    @Override
    public DataService getModelByCode(String code) {
        // Filters on Code alone and expects at most one match, because getUnique returns a single
        // model.
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("Code", code);

        return getUnique("select", ht);
    }

    // 获取实体列表
    @Override
    public List<DataService> getModelByImplType(String implType) {
        // Uses the same "select" statement as getModelByCode but filters on ImplType and returns
        // every match.
        Map<String, Object> ht = new HashMap<String, Object>();
        ht.put("ImplType", implType);

        return getList("select", ht);
    }

    /**
     * 系统默认分页功能查询:需要映射POJO属性
     *
     * @param whereStr      分页查询where语句
     * @param strOrderBy    分页查询orderBy语句
     * @param pageNumber    当前第几页
     * @param pagesize      每页记录数
     * @param recordCount   返回总记录数
     * @param pagesCount    返回总页数
     * @param selectCount   是否只查询Count
     * @return 返回读取到的记录
     */
    public List<DataService> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        // whereStr and strOrderBy go to the helper as given, and this method applies no filtering
        // of its own.
        return MapperDbHelper.getListByProPageQuery("mibenex_sys_DataService", "*", "", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, DataService.class);
    }

    public String getNamespace() {
        return DataService.class.getName();
    }
}
