package com.mibenex.base.core.web;

import javax.servlet.http.HttpServletRequest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Request parameters; the methods without a request read the current one.
 */
public class RequestUtil {

    /** The parameter, or null when absent or outside a request. */
    public static String getString(String key) {
        return getString(RequestContext.getHttpServletRequest(), key);
    }

    /** The parameter, or def when absent or empty. */
    public static String getString(String key, String def) {
        return getString(RequestContext.getHttpServletRequest(), key, def);
    }

    public static String getString(HttpServletRequest request, String key) {
        return request == null ? null : request.getParameter(key);
    }

    public static String getString(HttpServletRequest request, String key, String def) {
        String value = getString(request, key);
        return value == null || value.isEmpty() ? def : value;
    }

    /** "true" (any case) or "1"; false when absent. */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        String value = getString(key);
        if (value == null || value.trim().isEmpty()) {
            return def;
        }
        value = value.trim();
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /** The boolean as 1 or 0; def when absent. */
    public static int getBooleanInt(String key, int def) {
        String value = getString(key);
        if (value == null || value.trim().isEmpty()) {
            return def;
        }
        return getBoolean(key) ? 1 : 0;
    }

    /** 0 when absent or not a number. */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        String value = getString(key);
        try {
            return value == null ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 0 when absent or not a number. */
    public static long getLong(String key) {
        String value = getString(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The parameter as yyyy-MM-dd; null when absent or empty. */
    public static Date getDate(HttpServletRequest request, String key) throws ParseException {
        String value = getString(request, key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd").parse(value.trim());
    }

    /** The parameter as yyyy-MM-dd HH:mm:ss, or a date alone; null when absent or empty. */
    public static Date getDateTime(HttpServletRequest request, String key) throws ParseException {
        String value = getString(request, key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        value = value.trim();
        String pattern = value.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern).parse(value);
    }

    /** Whether the current request has this parameter. */
    public static boolean isExistParmKey(String key) {
        HttpServletRequest request = RequestContext.getHttpServletRequest();
        return request != null && request.getParameterMap().containsKey(key);
    }

    public static List<String> getParameterNames(HttpServletRequest request) {
        if (request == null) {
            return new ArrayList<String>();
        }
        return Collections.list(request.getParameterNames());
    }

    /** The client address: proxy headers first, then the remote address; "" outside a request. */
    public static String getIPAdress() {
        HttpServletRequest request = RequestContext.getHttpServletRequest();
        if (request == null) {
            return "";
        }
        for (String header : new String[]{"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"}) {
            String ip = request.getHeader(header);
            if (ip != null && !ip.isEmpty() && !"unknown".equalsIgnoreCase(ip)) {
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }

    /** The User-Agent header; "" outside a request. */
    public static String getUserAgent() {
        HttpServletRequest request = RequestContext.getHttpServletRequest();
        if (request == null) {
            return "";
        }
        String agent = request.getHeader("User-Agent");
        return agent == null ? "" : agent;
    }
}
