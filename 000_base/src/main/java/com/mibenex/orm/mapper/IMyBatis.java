package com.mibenex.orm.mapper;

import com.mibenex.base.core.entity.MyInteger;

import java.util.List;

/**
 * Base service contract of one mapper namespace.
 *
 * @param <K> key type
 * @param <T> row type
 */
public interface IMyBatis<K, T> {

    int insert(T model);

    int update(T model);

    T getModel(K id);

    List<T> getAll();

    List<T> getListByPage(String whereStr, String strOrderBy, int pageIndex, int pageSize,
                          MyInteger recordCount, MyInteger pagesCount, Integer doCount);
}
