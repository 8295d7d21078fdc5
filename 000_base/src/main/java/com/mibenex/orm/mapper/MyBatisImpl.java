/*
 * Gives services a base that runs MyBatis statements through an injected SqlSessionTemplate, each
 * id prefixed with the subclass's namespace. The IMyBatis contract maps onto fixed statement names
 * insert, update, getModel, select and deleteByList, so the mapper of that namespace has to define
 * those that are used; the single-row lookups return the first row or null.
 */
package com.mibenex.orm.mapper;

import com.mibenex.base.core.app.AppConfig;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the services: runs the statements of the namespace getNamespace().
 */
public abstract class MyBatisImpl<K, T> implements IMyBatis<K, T> {

    /**
     * Filled by Spring; every statement method needs it, so instances work only as injected beans.
     */
    @Autowired
    protected SqlSessionTemplate mibenexSqlSessionTemplate;

    public abstract String getNamespace();

    public String getDbType() {
        return AppConfig.getDbType();
    }

    private String statement(String statementId) {
        // Example: namespace app.User and id select give app.User.select.
        return getNamespace() + "." + statementId;
    }

    private static <E> E first(List<E> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<T> getList(String statementId, Object param) {
        return mibenexSqlSessionTemplate.selectList(statement(statementId), param);
    }

    public T getUnique(String statementId, Object param) {
        // Extra rows are ignored; an empty result gives null.
        List<T> list = getList(statementId, param);
        return first(list);
    }

    public Object getOne(String statementId, Object param) {
        List<Object> list = mibenexSqlSessionTemplate.selectList(statement(statementId), param);
        return first(list);
    }

    public <E> List<E> getEntityList(String statementId, Object param) {
        return mibenexSqlSessionTemplate.selectList(statement(statementId), param);
    }

    public int updateByKey(String statementId, Object param) {
        return mibenexSqlSessionTemplate.update(statement(statementId), param);
    }

    public int updateByKey(String statementId) {
        return mibenexSqlSessionTemplate.update(statement(statementId));
    }

    public int deleteByKey(String statementId, Object param) {
        return mibenexSqlSessionTemplate.delete(statement(statementId), param);
    }

    public boolean isExist(String statementId, Object param) {
        Object value = getOne(statementId, param);
        // Reads the first row's value: a positive number or true means it exists, and any other
        // non-null value also counts.
        if (value instanceof Number) {
            return ((Number) value).longValue() > 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }

    @Override
    public int insert(T model) {
        return mibenexSqlSessionTemplate.insert(statement("insert"), model);
    }

    @Override
    public int update(T model) {
        return mibenexSqlSessionTemplate.update(statement("update"), model);
    }

    @Override
    public T getModel(K id) {
        return getUnique("getModel", id);
    }

    public T getModel(Map<String, Object> params) {
        // Runs the select statement that getAll also uses, with these params, and keeps its first
        // row.
        return getUnique("select", params);
    }

    @Override
    public List<T> getAll() {
        return getList("select", new HashMap<String, Object>());
    }

    /**
     * Passes the keys as "list"; no keys delete nothing.
     */
    public int deleteByList(List<K> ids) {
        // An empty list returns 0 without a database call; the mapper reads the keys under the
        // name list.
        if (ids.isEmpty()) {
            return 0;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("list", ids);
        return deleteByKey("deleteByList", params);
    }
}
