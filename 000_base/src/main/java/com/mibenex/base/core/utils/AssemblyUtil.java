package com.mibenex.base.core.utils;

/**
 * Creates objects by class name.
 */
public class AssemblyUtil {

    /** A new instance of the named class (public no-arg constructor), or null when that fails. */
    public static Object getObjectByclassFullName(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            BaseLog.writeLog("cannot create " + className + ": " + e, AssemblyUtil.class);
            return null;
        }
    }
}
