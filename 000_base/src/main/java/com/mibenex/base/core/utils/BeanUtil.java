package com.mibenex.base.core.utils;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.PropertyUtilsBean;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Map;

/**
 * Bean helpers on commons-beanutils.
 */
public class BeanUtil {

    public static PropertyUtilsBean getPropertyUtils() {
        return BeanUtilsBean.getInstance().getPropertyUtils();
    }

    /** Sets a property, converting the value to its type (e.g. "0" into Integer, int into Byte). */
    public static void setProperty(Object bean, String name, Object value) {
        try {
            BeanUtilsBean.getInstance().setProperty(bean, name, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("cannot set property " + name, e);
        }
    }

    /** True for null, an empty String, Collection or Map, and an empty array. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }
}
