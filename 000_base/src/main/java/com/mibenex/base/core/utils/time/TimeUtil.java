package com.mibenex.base.core.utils.time;

import java.util.Date;

/**
 * Time span helpers.
 */
public class TimeUtil {

    /** (a - b) in milliseconds. */
    public static int getMillSecondDiff(Date a, Date b) {
        return (int) (a.getTime() - b.getTime());
    }
}
