/*
 * Reads and updates GridConfig rows keyed by table name, id or SmartTableID, and checks whether a
 * database table exists. Several queries branch on the database type: on Oracle they call the
 * oracle_-prefixed statements, otherwise the plain ones, passing the same parameter map. Update
 * and delete helpers turn the affected-row count into a boolean. List queries by table or
 * SmartTableID are sorted by OrderNum ascending.
 */
package com.mibenex.system.security.impl.services;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.enums.DalType;
import com.mibenex.base.core.utils.CollectionUtil;
import com.mibenex.orm.mapper.MapperDbHelper;
import com.mibenex.orm.mapper.MyBatisImpl;
import com.mibenex.system.security.impl.iservices.IGridConfigService;
import com.mibenex.system.security.impl.model.GridConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("gridConfigService")
public class GridConfigService extends MyBatisImpl<String, GridConfig> implements IGridConfigService {

    public String getNamespace() {
        return GridConfig.class.getName();
    }

    @Override
    public boolean isExistTable(String dbType, String tableName) {
        // The caller supplies the database type here, while the one-argument overload below uses
        // this service's getDbType. Either statement's result is cast to Integer, and a count
        // above zero means the table exists.
        if (dbType.equals(DalType.oracle.toString())) {
            Object object = getOne("oracle_isExistTableName", tableName);
            return (Integer) object > 0;
        } else {
            Object object = getOne("isExistTableName", tableName);
            return (Integer) object > 0;
        }
    }

    @Override
    public boolean isExistTable(String tableName) {
        // Runs the same check as above, with the database type taken from getDbType.
        if (this.getDbType().equals(DalType.oracle.toString())) {
            Object object = getOne("oracle_isExistTableName", tableName);
            return (Integer) object > 0;
        } else {
            Object object = getOne("isExistTableName", tableName);
            return (Integer) object > 0;
        }
    }

    @Override
    public String getSingleColumnById(String columnName, String Id) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("Id", Id);
        ht.put("ColumnName", columnName);
        // columnName is passed as a parameter next to Id. The single value that comes back is
        // converted with toString, and a missing row gives null.
        Object object = getOne("sys_GridConfig_SingleColumn", ht);
        return (object != null) ? object.toString() : null;
    }

    @Override
    public GridConfig getModelById(String Id) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("Id", Id);
        // Delegates to the inherited getModel with only Id in the map.
        return getModel(ht);
    }

    @Override
    public boolean updateDbField(String Id, String dbField) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("Id", Id);
        ht.put("DbField", dbField);
        // Returns true when at least one row was updated and false when the Id matched nothing.
        return (this.updateByKey("updateDbField", ht) > 0) ? true : false;
    }

    @Override
    public boolean updateField(String id, String field) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("Id", id);
        ht.put("Field", field);
        return (this.updateByKey("updateField", ht) > 0) ? true : false;
    }

    @Override
    public boolean updateWidth(String ids, int width) {
        Map<String, Object> ht = new HashMap<>();
        // ids arrives as a single string that CollectionUtil turns into a single-quoted list, so
        // one call sets the same width on every listed row. The result is true if any row changed.
        ht.put("ids", CollectionUtil.stringsToSinglequoteString(ids));
        ht.put("width", width);
        return (this.updateByKey("bathUpdateWidth", ht) > 0) ? true : false;
    }

    @Override
    public boolean updateOrderNum(String Id, int orderNum) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("Id", Id);
        ht.put("OrderNum", orderNum);
        return (this.updateByKey("updateOrderNum", ht) > 0) ? true : false;
    }

    @Override
    public GridConfig getModelByField(String tableName, String field) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("TableName", tableName);
        ht.put("field", field);
        // Expects one config per table and field pair. The Oracle branch changes only which
        // statement is called.
        if (this.getDbType().equals(DalType.oracle.toString())) {
            return getUnique("oracle_select", ht);
        } else {
            return getUnique("select", ht);
        }

    }

    @Override
    public List<GridConfig> getListByInIds(String ids) {
        Map<String, Object> ht = new HashMap<>();
        // Applies the same single-quoted list conversion as updateWidth to select every listed id.
        ht.put("ids", CollectionUtil.stringsToSinglequoteString(ids));
        return getList("selectListByInIds", ht);
    }

    @Override
    public List<GridConfig> getListByTableName(String tableName) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("TableName", tableName);
        // OrderByStr sorts the rows by OrderNum ascending, and the list overloads below set it the
        // same way.
        ht.put("OrderByStr", " OrderNum asc");
        if (this.getDbType().equals(DalType.oracle.toString())) {
            return getList("oracle_select", ht);
        } else {
            return getList("select", ht);
        }
    }

    @Override
    public boolean deleteByTableName(String tableName) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("TableName", tableName);
        // Removes every config for the table. False means none existed.
        return (this.deleteByKey("deleteByTableName", ht) > 0) ? true : false;
    }

    @Override
    public List<GridConfig> getListBySmartTableID(String smartTableID) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("SmartTableID", smartTableID);
        ht.put("OrderByStr", " OrderNum asc");
        if (this.getDbType().equals(DalType.oracle.toString())) {
            return getList("oracle_select", ht);
        } else {
            return getList("select", ht);
        }
    }

    @Override
    public List<GridConfig> getListByTableName(String tableName, boolean frozen) {
        Map<String, Object> ht = new HashMap<>();
        ht.put("TableName", tableName);
        // Adds the Frozen flag to the table filter, so one call returns either only frozen or only
        // unfrozen configs.
        ht.put("Frozen", frozen);
        ht.put("OrderByStr", " OrderNum asc");
        if (this.getDbType().equals(DalType.oracle.toString())) {
            return getList("oracle_select", ht);
        } else {
            return getList("select", ht);
        }
    }

    public List<GridConfig> getListByPager(String queryStr, String strOrderBy, int pageNumber, int pagesize, Integer recordCount, Integer pagesCount, int selectCount) {
        return null;
    }

    public List<GridConfig> getListByPage(String whereStr, String strOrderBy, int pageNumber, int pagesize, MyInteger recordCount, MyInteger pagesCount, Integer selectCount) {
        // Uses the entity variant of the paging helper, which takes no empty argument before the
        // order clause.
        return MapperDbHelper.getListEntityByProPageQuery("mibenex_sys_GridConfig", "*", strOrderBy, whereStr
                , pageNumber, pagesize, recordCount, pagesCount, selectCount, GridConfig.class);
    }
}
