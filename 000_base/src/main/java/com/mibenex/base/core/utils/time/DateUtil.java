package com.mibenex.base.core.utils.time;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Date helpers.
 */
public class DateUtil {

    private static final String datePattern = "yyyy-MM-dd";
    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    public static Date getCurrentDate() {
        return new Date();
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDateStr() {
        return formatDate(new Date(), datePattern);
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentDateTime() {
        return formatDate(new Date(), dateTimePattern);
    }

    public static String getCurrentDateTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /** Now as yyyyMMddHHmmssSSS. */
    public static String getCurrentDateTimeSSS() {
        return formatDate(new Date(), "yyyyMMddHHmmssSSS");
    }

    /** True when a is before b; false when a is null. */
    public static boolean compare(Date a, Date b) {
        return a != null && a.before(b);
    }

    /** (a - b) in seconds. */
    public static int getSecondDiff(Date a, Date b) {
        return (int) ((a.getTime() - b.getTime()) / 1000);
    }

    /** Parses yyyy-MM-dd; null for a blank or unparseable value. */
    public static Date convertToDate(String value) {
        return parse(value, datePattern);
    }

    /** Parses yyyy-MM-dd HH:mm:ss, or a date alone; null for a blank or unparseable value. */
    public static Date convertToDateTime(String value) {
        Date d = parse(value, dateTimePattern);
        return d != null ? d : parse(value, datePattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, dateTimePattern);
    }

    public static String timestampToStr(Timestamp ts, String pattern) {
        return formatDate(ts, pattern);
    }

    public static Date localDateTimeToDate(LocalDateTime ldt) {
        return ldt == null ? null : Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant());
    }

    private static Date parse(String value, String pattern) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
