/*
 * Builds and runs SQL text against the Spring context's DataSource bean or a given helper, and
 * reads mapped statements out of the MyBatis configuration. The paging methods assemble a COUNT
 * query and a LIMIT/OFFSET page query from a table or derived subquery, a field list, a WHERE body
 * and an order; the count runs first and writes its totals into the two MyInteger holders. The
 * other pass-throughs use a fresh JdbcTemplateHelper per call, while getMapSql turns a mapped
 * statement's bound SQL into finished text by inlining its values as quoted literals.
 */
package com.mibenex.orm.mapper;

import com.mibenex.base.core.entity.MyInteger;
import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;

import javax.sql.DataSource;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Paging queries and SQL text on the program's own DataSource (MariaDB, dbType mysql),
 * and the SQL of mapped statements.
 */
public class MapperDbHelper {

    private static JdbcTemplateHelper local() {
        // A new helper, and so a new JdbcTemplate, on each call; they share only the DataSource
        // bean.
        return new JdbcTemplateHelper(AppUtil.getBean(DataSource.class));
    }

    private static Configuration configuration() {
        // Needs the SqlSessionFactory bean; its configuration holds the mapped statements that
        // getMapSql and isExistMapId look up.
        return AppUtil.getBean(SqlSessionFactory.class).getConfiguration();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** FROM part: the table (or join) as given, or the raw sql as a derived table when table is empty. */
    private static String fromPart(String table, String sql) {
        // Example: a blank table with sql SELECT * FROM a gives (SELECT * FROM a) t, so the WHERE
        // and ORDER BY work on the subquery's columns.
        return isBlank(table) ? "(" + sql + ") t" : table;
    }

    /** WHERE part; where comes without the keyword. */
    private static String wherePart(String where) {
        return isBlank(where) ? "" : " WHERE " + where;
    }

    /** Rows of one page; an order with no column (" desc ") is dropped. */
    private static String pageSql(String table, String fields, String sql, String orderBy, String where,
                          int pageIndex, int pageSize) {
        StringBuilder s = new StringBuilder("SELECT ").append(fields).append(" FROM ")
                .append(fromPart(table, sql)).append(wherePart(where));
        String order = orderBy == null ? "" : orderBy.trim();
        // The check is on the whole trimmed text, so id desc is kept while a blank or
        // direction-only order emits no ORDER BY at all.
        if (!order.isEmpty() && !order.equalsIgnoreCase("desc") && !order.equalsIgnoreCase("asc")) {
            s.append(" ORDER BY ").append(order);
        }
        // pageIndex counts from 1 and values below 1 read as page 1. Example: pageIndex 3,
        // pageSize 10 gives LIMIT 10 OFFSET 20.
        int offset = Math.max(pageIndex - 1, 0) * pageSize;
        s.append(" LIMIT ").append(pageSize).append(" OFFSET ").append(offset);
        return s.toString();
    }

    private static String countSql(String table, String sql, String where) {
        return "SELECT COUNT(*) FROM " + fromPart(table, sql) + wherePart(where);
    }

    private static void count(JdbcTemplateHelper helper, String table, String sql, String where, int pageSize,
                              MyInteger recordCount, MyInteger pagesCount, Integer doCount) {
        // doCount 0 skips the count query and leaves both holders untouched; null or any other
        // value counts.
        if (doCount != null && doCount == 0) {
            return;
        }
        // The count query must return a row whose first column parses as an int.
        int total = Integer.parseInt(helper.queryForString(countSql(table, sql, where)));
        recordCount.setValue(total);
        // Rounds up: 25 rows at pageSize 10 give (25 + 9) / 10 = 3 pages. pageSize must be nonzero
        // here, or the division throws.
        pagesCount.setValue((total + pageSize - 1) / pageSize);
    }

    public static <T> List<T> getListByProPageQuery(String table, String fields, String sql, String orderBy, String where,
                                                    int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount,
                                                    Integer doCount, Class<T> clazz) {
        // Both queries go through this one helper, so they hit the same DataSource; rows map onto
        // clazz ignoring case and underscores.
        JdbcTemplateHelper helper = local();
        count(helper, table, sql, where, pageSize, recordCount, pagesCount, doCount);
        return helper.queryForListEntity(pageSql(table, fields, sql, orderBy, where, pageIndex, pageSize), clazz);
    }

    public static <T> List<T> getListEntityByProPageQuery(String table, String fields, String orderBy, String where,
                                                          int pageIndex, int pageSize, MyInteger recordCount, MyInteger pagesCount,
                                                          Integer doCount, Class<T> clazz) {
        // Passes an empty sql, so the FROM comes only from table, which must not be blank here.
        return getListByProPageQuery(table, fields, "", orderBy, where, pageIndex, pageSize, recordCount, pagesCount, doCount, clazz);
    }

    public static List<Map<String, Object>> getListMapByProPageQuery(String table, String fields, String sql, String orderBy,
                                                                     String where, int pageIndex, int pageSize, MyInteger recordCount,
                                                                     MyInteger pagesCount, Integer doCount) {
        // Runs on the program's own DataSource through the _JDBC variant.
        return getListMapByProPageQuery_JDBC(table, fields, sql, orderBy, where, pageIndex, pageSize, recordCount, pagesCount,
                doCount, "mysql", local());
    }

    public static List<Map<String, Object>> getListMapByProPageQuery_JDBC(String table, String fields, String sql, String orderBy,
                                                                          String where, int pageIndex, int pageSize, MyInteger recordCount,
                                                                          MyInteger pagesCount, Integer doCount, String dbType,
                                                                          JdbcTemplateHelper helper) {
        // Same steps as getListByProPageQuery, but rows come back as column-name maps, on whatever
        // database the helper wraps.
        count(helper, table, sql, where, pageSize, recordCount, pagesCount, doCount);
        return helper.queryForListMap(pageSql(table, fields, sql, orderBy, where, pageIndex, pageSize));
    }

    /** Finished SQL, no placeholders. */
    public static int execute(String sql) {
        // No values are bound; the text runs as given and the affected row count is returned.
        return local().execute(sql);
    }

    @SuppressWarnings("unchecked")
    public static <V> List<Map<String, V>> getListMapBySql(String sql) {
        // The double cast only changes the static type; the maps still hold whatever objects the
        // driver returned, so V must fit them.
        return (List<Map<String, V>>) (List<?>) local().queryForListMap(sql);
    }

    /** Column 1 of each row. */
    public static List<String> getListStringBySql(String sql, boolean flag) {
        return local().queryForListString(sql);
    }

    /** SQL with #{..} placeholders bound from params. */
    public static int execute(String sqlMap, Map<String, Object> params) {
        // Placeholders of the #{name} form become ? and take their values from params by name, in
        // order of appearance.
        return local().executeMyBatisSql(sqlMap, params);
    }

    public static boolean executeExist(String sqlMap, Map<String, Object> params) {
        return executeExist(local(), sqlMap, params);
    }

    /** The same check on the given helper's database. */
    public static boolean executeExist(JdbcTemplateHelper helper, String sqlMap, Map<String, Object> params) {
        // Only the first row is read, and only its first column, which queryForList keeps in
        // select order.
        Map<String, Object> row = helper.queryOneForMyBatis(sqlMap, params);
        if (row == null || row.isEmpty()) {
            return false;
        }
        Object value = row.values().iterator().next();
        // A number counts as existing when above 0, so a COUNT(*) of 0 is false; any other
        // non-null value, even an empty string, is true.
        return value instanceof Number ? ((Number) value).longValue() > 0 : value != null;
    }

    /** The first row, or null. */
    public static Object executeSelectOne(String sqlMap, Map<String, Object> params) {
        return local().queryOneForMyBatis(sqlMap, params);
    }

    public static List<Map<String, Object>> getListMapBySql(String sqlMap, Map<String, Object> params, boolean flag) {
        return local().queryListForMyBatis(sqlMap, params);
    }

    public static <T> List<T> getListEntityBySql(String sqlMap, Map<String, Object> params, Class<T> clazz) {
        return local().queryListEntityForMyBatis(sqlMap, clazz, params);
    }

    public static Map<String, Object> getMapResultBySql(String sqlMap, Map<String, Object> params) {
        return local().queryOneForMyBatis(sqlMap, params);
    }

    public static boolean isExistMapId(String mapId) {
        return configuration().hasStatement(mapId);
    }

    /**
     * SQL of a mapped statement with its parameter values inlined as literals.
     */
    public static String getMapSql(String mapId, Map<String, Object> params) {
        Configuration configuration = configuration();
        // getMappedStatement throws for an unknown id; isExistMapId can be checked first.
        MappedStatement ms = configuration.getMappedStatement(mapId);
        // Dynamic SQL is resolved against params here, so the text and its parameter mappings
        // match these values.
        BoundSql boundSql = ms.getBoundSql(params);
        List<Object> values = new ArrayList<Object>();
        // Values are collected in mapping order, which is the order of the ? marks in the bound
        // SQL.
        for (ParameterMapping pm : boundSql.getParameterMappings()) {
            String name = pm.getProperty();
            // Additional parameters, such as those made by foreach or bind, take precedence over
            // params.
            if (boundSql.hasAdditionalParameter(name)) {
                values.add(boundSql.getAdditionalParameter(name));
            } else if (params == null) {
                values.add(null);
            } else {
                // MetaObject resolves nested paths, so a property like user.name reads the user
                // entry of params and then its name.
                MetaObject meta = configuration.newMetaObject(params);
                values.add(meta.getValue(name));
            }
        }
        return inlineValues(boundSql.getSql(), values);
    }

    /** Replaces each ? outside quoted text by the literal of the next value. */
    private static String inlineValues(String sql, List<Object> values) {
        StringBuilder s = new StringBuilder();
        boolean quoted = false;
        int n = 0;
        for (char c : sql.toCharArray()) {
            // Each quote flips the state, so a doubled '' inside text flips twice and stays
            // quoted; ? marks inside literals are kept as text.
            if (c == '\'') {
                quoted = !quoted;
            }
            // When values run out, any remaining ? stays in the output.
            if (c == '?' && !quoted && n < values.size()) {
                s.append(literal(values.get(n++)));
            } else {
                s.append(c);
            }
        }
        return s.toString();
    }

    private static String literal(Object value) {
        // Null becomes bare NULL; everything else, numbers included, is written quoted, e.g. 5
        // becomes '5' and O'Neil becomes 'O''Neil'.
        if (value == null) {
            return "NULL";
        }
        // Dates use yyyy-MM-dd HH:mm:ss in the default time zone; other values use toString.
        String text = value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value)
                : value.toString();
        return "'" + text.replace("'", "''") + "'";
    }
}
