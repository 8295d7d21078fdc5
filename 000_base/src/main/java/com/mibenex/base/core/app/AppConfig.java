package com.mibenex.base.core.app;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The program's settings: application.properties on the classpath, read once when the class
 * loads (before the Spring context exists). A JVM system property of the same key wins.
 */
public class AppConfig {

    private static final Properties props = new Properties();

    static {
        InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("application.properties");
        if (in != null) {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                props.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read application.properties", e);
            }
        }
    }

    /** The value, or null when the key is not set. */
    public static String getApp(String key) {
        String value = System.getProperty(key);
        return value != null ? value : props.getProperty(key);
    }

    public static String getApp(String key, String def) {
        String value = getApp(key);
        return value != null ? value : def;
    }

    /** True only for "true" (any case). */
    public static boolean getBoolApp(String key) {
        return Boolean.parseBoolean(trimmed(key));
    }

    /** 0 when the key is not set. */
    public static int getIntApp(String key) {
        String value = trimmed(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Lowercase DalType name of the program's database (mibenex.dbType), default mysql. */
    public static String getDbType() {
        return getApp("mibenex.dbType", "mysql").trim().toLowerCase();
    }

    /** The actual domestic database behind a compatibility mode (mibenex.dbChinatype), default "". */
    public static String getDbChinatype() {
        return getApp("mibenex.dbChinatype", "").trim();
    }

    /** Schema name (mibenex.dbName). */
    public static String getDbName() {
        return trimmed("mibenex.dbName");
    }

    /** Whether MemoryCache uses Redis (mibenex.isRedisCache), default false. */
    public static boolean getIsRedisCache() {
        return getBoolApp("mibenex.isRedisCache");
    }

    private static String trimmed(String key) {
        String value = getApp(key);
        return value == null ? null : value.trim();
    }
}
