/*
 * Extends BaseLog with an output directory that is read lazily from the LogPath setting, with
 * "\WfLogs\" as the default, and that setLogPath can override.
 */
package com.mibenex.system.security.utils;

import com.mibenex.base.core.app.AppConfig;
import com.mibenex.base.core.utils.BaseLog;
import com.mibenex.base.core.utils.string.StringUtil;

public class LogUtil extends BaseLog {
    private static String logPath;



    public static String ThrowWorkflowException(Exception ex) {
        return null;
    }

    /**
     * 日志输出路径
     */
    public static String getLogPath() {
        // The setting is read again whenever the cached value is null or empty, so setting an
        // empty path falls back to the config.
        if (StringUtil.isNullOrEmpty(logPath))
            logPath = AppConfig.getApp("LogPath", "\\WfLogs\\");
        return logPath;
    }


    public static void setLogPath(String value) {
        logPath = value;
    }
}
