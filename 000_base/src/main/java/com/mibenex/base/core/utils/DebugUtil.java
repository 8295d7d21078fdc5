package com.mibenex.base.core.utils;

import com.mibenex.base.core.app.AppConfig;

import javax.servlet.http.HttpServletRequest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Timing marks for debugging, switched on by the setting mibenex.isDebug. Each mark is logged
 * and, within a request, kept in the request attribute "debugCostTime" (label -> ms).
 */
public class DebugUtil {

    public static boolean isDebug = AppConfig.getBoolApp("mibenex.isDebug");

    private static final String COST_KEY = "debugCostTime";
    private static final String LAST_KEY = "debugLastTime";

    /** Marks the time since the previous mark of the same request (0 for the first one). */
    public static void addHereCostTime(String label, HttpServletRequest request) {
        long now = System.currentTimeMillis();
        long last = now;
        if (request != null) {
            Object before = request.getAttribute(LAST_KEY);
            if (before instanceof Long) {
                last = (Long) before;
            }
            request.setAttribute(LAST_KEY, now);
        }
        addHereCostTime(label, (int) (now - last), request);
    }

    @SuppressWarnings("unchecked")
    public static void addHereCostTime(String label, int ms, HttpServletRequest request) {
        BaseLog.writeDebugLog(label + " cost " + ms + "ms");
        if (request == null) {
            return;
        }
        Map<String, Integer> costs = (Map<String, Integer>) request.getAttribute(COST_KEY);
        if (costs == null) {
            costs = new LinkedHashMap<>();
            request.setAttribute(COST_KEY, costs);
        }
        costs.put(label, ms);
    }
}
