/*
 * Gives JdbcTemplateHelper instances over a DataSource taken from the Spring context or passed in,
 * and makes new Hikari pools from connection settings. getUrl and getDriverClassName turn a dbType
 * into the URL and driver class that getNewHikariDataSource takes; only mysql is accepted.
 */
package com.mibenex.orm.datasource;

import com.mibenex.base.core.utils.AppUtil;
import com.mibenex.orm.jdbcs.JdbcTemplateHelper;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

/**
 * Data sources: the program's own one and those built from a connection's settings.
 */
public class DataSourceUtil {

    /** Key of the program's own DataSource bean. */
    private static final String LOCAL_DATA_SOURCE = "_localDataSource";

    public static JdbcTemplateHelper getJdbcTempByDsKey(String dsKey) {
        // The reserved key picks the DataSource bean by type; any other key is a bean name whose
        // bean must be a DataSource, or the cast fails. Each call wraps it in a new helper.
        DataSource ds = LOCAL_DATA_SOURCE.equals(dsKey) ? AppUtil.getBean(DataSource.class)
                : (DataSource) AppUtil.getBean(dsKey);
        return new JdbcTemplateHelper(ds);
    }

    public static JdbcTemplateHelper getJdbcTempByDataSource(DataSource ds) {
        return new JdbcTemplateHelper(ds);
    }

    /**
     * MySQL sources are reached through the MariaDB driver, which takes jdbc:mariadb URLs.
     */
    public static String getUrl(String dbType, String ip, Object port, String dbName, String dbMode) {
        // The dbType match ignores case, so MySQL also passes; port is joined by its string form,
        // so an Integer or a String both work.
        if ("mysql".equalsIgnoreCase(dbType)) {
            return "jdbc:mariadb://" + ip + ":" + port + "/" + dbName;
        }
        throw new IllegalArgumentException("unsupported dbType: " + dbType);
    }

    public static String getDriverClassName(String dbType) {
        if ("mysql".equalsIgnoreCase(dbType)) {
            return "org.mariadb.jdbc.Driver";
        }
        throw new IllegalArgumentException("unsupported dbType: " + dbType);
    }

    public static DataSource getNewHikariDataSource(String url, String user, String password, String driverClassName,
                                                    String poolName) {
        // Every call builds a separate pool; settings not set here keep their Hikari defaults.
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl(url);
        config.setUsername(user);
        config.setPassword(password);
        config.setDriverClassName(driverClassName);
        config.setPoolName(poolName);
        return new HikariDataSource(config);
    }
}
