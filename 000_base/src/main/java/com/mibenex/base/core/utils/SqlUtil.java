package com.mibenex.base.core.utils;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.enums.DalType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SQL text helpers.
 */
public class SqlUtil {

    /** MySQL reserved words that tables use as column names. */
    private static final String MYSQL_KEYS = "key|keys|order|desc|asc|group|groups|index|option|range|condition"
            + "|rank|rows|interval|read|usage|change|describe|limit|lock|function|system|default|sql";

    /** A list item that is only a reserved word, maybe with a table prefix: "key", " t.order ". */
    private static final Pattern MYSQL_KEY_ITEM = Pattern.compile(
            "(^|,)(\\s*)((?:[A-Za-z_][A-Za-z0-9_]*\\.)?)(" + MYSQL_KEYS + ")(\\s*)(?=,|$)",
            Pattern.CASE_INSENSITIVE);

    private static final Pattern MSSQL_KEY = Pattern.compile("\\[([A-Za-z_][A-Za-z0-9_]*)]");

    /**
     * Quotes reserved words used as column names for the program's database. The text is one
     * column, a comma list of columns or a statement; only comma-list items that are a bare
     * reserved word are quoted (MySQL backticks). Other databases: unchanged.
     */
    public static String replaceDbKey(String columns) {
        if (columns == null || !DalType.mysql.toString().equals(AppConfig.getDbType())) {
            return columns;
        }
        return MYSQL_KEY_ITEM.matcher(columns).replaceAll("$1$2$3`$4`$5");
    }

    /**
     * Rewrites SQL Server [name] quoting for other databases: backticks for MySQL, none elsewhere.
     */
    public static String removeMssqlFieldKey(String sql, String dbType) {
        if (sql == null || "mssql".equalsIgnoreCase(dbType) || "sqlserver".equalsIgnoreCase(dbType)) {
            return sql;
        }
        String quote = DalType.mysql.toString().equalsIgnoreCase(dbType) ? "`" : "";
        return MSSQL_KEY.matcher(sql).replaceAll(Matcher.quoteReplacement(quote) + "$1" + Matcher.quoteReplacement(quote));
    }

    /** An Oracle date literal for "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss". */
    public static String convertToOracleDateTimeValue(String value) {
        String v = value.trim();
        if (v.length() <= 10) {
            return "to_date('" + v + "','yyyy-mm-dd')";
        }
        return "to_date('" + v + "','yyyy-mm-dd hh24:mi:ss')";
    }
}
