package com.mibenex.base.core.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Program log, written through commons-logging.
 */
public class BaseLog {

    private static final Log debugLog = LogFactory.getLog(BaseLog.class);

    public BaseLog() {
    }

    /** Writes msg to the log of the source class (info level). */
    public static void writeLog(String msg, Class<?> source) {
        LogFactory.getLog(source == null ? BaseLog.class : source).info(msg);
    }

    public static void writeDebugLog(String msg) {
        debugLog.debug(msg);
    }
}
