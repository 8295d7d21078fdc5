/*
 * Copies an array into a new ArrayList that, unlike Arrays.asList, can grow and shrink.
 */
package com.mibenex.base.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public class ArrayUtil {

    public static <T> List<T> convertList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
