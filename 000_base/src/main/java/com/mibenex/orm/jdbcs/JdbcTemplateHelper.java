package com.mibenex.orm.jdbcs;

import com.mibenex.orm.jdbcUtils.ColumnMetaData;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs SQL on one DataSource. The "MyBatis" members take SQL with #{name[,jdbcType=..]}
 * placeholders and bind the values of the map by name.
 */
public class JdbcTemplateHelper {

    private static final Pattern PLACEHOLDER = Pattern.compile("#\\{\\s*([^,}\\s]+)[^}]*}");

    private final JdbcTemplate jdbcTemplate;

    public JdbcTemplateHelper(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Turns each #{name,..} into ? and adds the value of name in the map to args, in order.
     */
    private static String toJdbcSql(String sqlMap, Map<String, Object> params, List<Object> args) {
        Matcher m = PLACEHOLDER.matcher(sqlMap);
        StringBuffer sql = new StringBuffer();
        while (m.find()) {
            args.add(params == null ? null : params.get(m.group(1)));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        return sql.toString();
    }

    /** Maps columns to bean properties ignoring case and underscores; NULL leaves primitives at their default. */
    public static <T> BeanPropertyRowMapper<T> beanMapper(Class<T> clazz) {
        BeanPropertyRowMapper<T> mapper = new BeanPropertyRowMapper<T>(clazz);
        mapper.setPrimitivesDefaultedForNullValue(true);
        return mapper;
    }

    public int executeMyBatisSql(String sqlMap, Map<String, Object> params) {
        List<Object> args = new ArrayList<Object>();
        String sql = toJdbcSql(sqlMap, params, args);
        return jdbcTemplate.update(sql, args.toArray());
    }

    public List<Map<String, Object>> queryListForMyBatis(String sqlMap, Map<String, Object> params) {
        List<Object> args = new ArrayList<Object>();
        String sql = toJdbcSql(sqlMap, params, args);
        return jdbcTemplate.queryForList(sql, args.toArray());
    }

    public Map<String, Object> queryOneForMyBatis(String sqlMap, Map<String, Object> params) {
        List<Map<String, Object>> list = queryListForMyBatis(sqlMap, params);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T queryForEntityMyBatis(String sqlMap, Class<T> clazz, Map<String, Object> params) {
        List<T> list = queryListEntityForMyBatis(sqlMap, clazz, params);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> queryListEntityForMyBatis(String sqlMap, Class<T> clazz, Map<String, Object> params) {
        List<Object> args = new ArrayList<Object>();
        String sql = toJdbcSql(sqlMap, params, args);
        return jdbcTemplate.query(sql, beanMapper(clazz), args.toArray());
    }

    public <T> List<T> queryForListEntity(String sql, Class<T> clazz) {
        return jdbcTemplate.query(sql, beanMapper(clazz));
    }

    public List<Map<String, Object>> queryForListMap(String sql) {
        return jdbcTemplate.queryForList(sql);
    }

    /** Column 1 of the first row, or null. */
    public String queryForString(String sql) {
        List<String> list = queryForListString(sql);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Column 1 of every row as text. */
    public List<String> queryForListString(String sql) {
        return jdbcTemplate.query(sql, (rs, i) -> rs.getString(1));
    }

    public int execute(String sql) {
        return jdbcTemplate.update(sql);
    }

    /**
     * Label and source table of each result column; reads at most one row.
     */
    public List<ColumnMetaData> getSchemaBySql(String sql, String dbType) {
        return jdbcTemplate.query(con -> {
            java.sql.PreparedStatement ps = con.prepareStatement(sql);
            ps.setMaxRows(1);
            return ps;
        }, rs -> {
            ResultSetMetaData md = rs.getMetaData();
            List<ColumnMetaData> list = new ArrayList<ColumnMetaData>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                list.add(new ColumnMetaData(md.getColumnLabel(i), md.getTableName(i)));
            }
            return list;
        });
    }
}
