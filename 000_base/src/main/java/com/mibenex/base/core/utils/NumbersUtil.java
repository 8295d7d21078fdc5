package com.mibenex.base.core.utils;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class NumbersUtil {

    /** From here on Double.toString writes E-notation. */
    public static double largeNumber = 10000000d;

    /** The number in plain notation, without an exponent. */
    public static String bigNumberFormat(Object value) {
        return new BigDecimal(value.toString()).toPlainString();
    }
}
