/*
 * Static helpers that join lists into strings, split strings into lists and maps, copy rows into
 * beans, and build trees. Elements may be maps or beans: propertyString reads a map key or calls
 * the bean's getter, and both the descendant search and listT2ListString go through it. Tree JSON
 * takes two passes over the rows: the first collects the ids, the second attaches each row to its
 * parent.
 */
package com.mibenex.base.core.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List, map and tree helpers.
 */
public class CollectionUtil {

    /**
     * Adds the node id (when includeSelf) and all its descendants from all to out; the parent of
     * each element is read through the getters of idProp and pidProp.
     */
    public static <T> void getChildList(List<T> all, String id, boolean includeSelf, String idProp, String pidProp, List<? super T> out) {
        if (all == null || id == null) {
            return;
        }
        // Adds only the first element whose id matches, ignoring case. Descendants are added after
        // it, so out begins with the node.
        if (includeSelf) {
            for (T item : all) {
                if (id.equalsIgnoreCase(propertyString(item, idProp))) {
                    out.add(item);
                    break;
                }
            }
        }
        getChildList(all, id, idProp, pidProp, out);
    }

    /** Adds all descendants of parentId (not the node itself) from all to out. */
    public static <T> void getChildList(List<T> all, String parentId, String idProp, String pidProp, List<? super T> out) {
        if (all == null || parentId == null) {
            return;
        }
        for (T item : all) {
            String itemId = propertyString(item, idProp);
            // Ids are compared ignoring case. An element that names itself as its parent is
            // skipped, so it does not recurse on itself. Each child is added before its own
            // descendants; for example, children B and C of the parent, with D under B and all in
            // the order B, C, D, give B, D, C.
            if (parentId.equalsIgnoreCase(propertyString(item, pidProp)) && !parentId.equalsIgnoreCase(itemId)) {
                out.add(item);
                getChildList(all, itemId, idProp, pidProp, out);
            }
        }
    }

    /**
     * Only null and empty count; a list of blank strings is not empty.
     */
    public static boolean isNullOrWhiteSpace(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotNullOrWhiteSpace(Collection<?> c) {
        return !isNullOrWhiteSpace(c);
    }

    /** "a,b,c". */
    public static String list2String(List<String> list) {
        return list2String(list, ",", "", "", null);
    }

    /**
     * Joins prefix + item + suffix with sep. An item found in perItemSuffix takes that suffix
     * instead; the closing brace of the default suffix is kept, so with prefix "#{" and suffix
     * ",jdbcType=VARCHAR}" an entry ",jdbcType=TIMESTAMP" gives "#{d,jdbcType=TIMESTAMP}".
     */
    public static String list2String(List<String> list, String sep, String prefix, String suffix, Map<String, String> perItemSuffix) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // A separator goes before each item except when the builder is still empty. So an
            // empty first item with empty prefix and suffix gets no separator after it: ["", "b"]
            // gives "b".
            if (sb.length() > 0) {
                sb.append(sep);
            }
            String end = suffix;
            if (perItemSuffix != null && perItemSuffix.containsKey(item)) {
                end = perItemSuffix.get(item);
                // An override that already ends with "}" is used as is, and so is any override
                // when the default suffix does not end with "}".
                if (suffix.endsWith("}") && !end.endsWith("}")) {
                    end += "}";
                }
            }
            sb.append(prefix).append(item).append(end);
        }
        return sb.toString();
    }

    /** "'a','b'", for SQL IN (...). */
    public static String list2StringAndSinglequote(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(item).append("'");
        }
        return sb.toString();
    }

    /** The value of key in each row. */
    public static List<String> listMap2IList(List<? extends Map<String, ?>> list, String key) {
        List<String> result = new ArrayList<String>();
        if (list == null) {
            return result;
        }
        for (Map<String, ?> row : list) {
            Object value = row.get(key);
            // A missing key or a null value adds null, so the result has one entry per row, in row
            // order.
            result.add(value == null ? null : value.toString());
        }
        return result;
    }

    /** Rows to beans; column names match property names without regard to case. */
    public static <T> List<T> listMapToListEntity(List<Map<String, Object>> list, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        if (list == null) {
            return result;
        }
        // Names are keyed in lowercase, so column USERNAME fills property userName. Read-only
        // properties are left out, so their columns are ignored.
        Map<String, PropertyDescriptor> props = new HashMap<String, PropertyDescriptor>();
        for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(clazz)) {
            if (pd.getWriteMethod() != null) {
                props.put(pd.getName().toLowerCase(), pd);
            }
        }
        try {
            for (Map<String, Object> row : list) {
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    PropertyDescriptor pd = props.get(e.getKey().toLowerCase());
                    Object value = e.getValue();
                    // Null values, and columns with no matching property, are skipped and leave
                    // the bean's default.
                    if (pd == null || value == null) {
                        continue;
                    }
                    // A value already of the property's type is set directly. Other values go
                    // through BeanUtils conversion, as does every primitive property, since
                    // isInstance is false for primitive types; for example, an Integer value into
                    // an int property.
                    if (pd.getPropertyType().isInstance(value)) {
                        pd.getWriteMethod().invoke(bean, value);
                    } else {
                        BeanUtils.copyProperty(bean, pd.getName(), value);
                    }
                }
                result.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /** The value of the property prop of each element, as a String. */
    public static <T> List<String> listT2ListString(List<?> list, String prop) {
        List<String> result = new ArrayList<String>();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            result.add(propertyString(item, prop));
        }
        return result;
    }

    /** "k=v&k2=v2". */
    public static String mapToStringUrlParams(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Keys and values are written without URL encoding, in the map's own iteration order.
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        return sb.toString();
    }

    /** "k=v,k2=v2" (with sep ",") to a map; a part without "=" is skipped. */
    public static Map<String, String> stringParamtersToMap(String s, String sep) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (s == null) {
            return map;
        }
        // The separator is quoted, so "|" or "." match literally. Keys are trimmed and values kept
        // as is. A part that starts with "=" is skipped, and a later duplicate key wins; for
        // example, "a=1,=x,b=2=3" gives a=1 and b="2=3".
        for (String part : s.split(java.util.regex.Pattern.quote(sep))) {
            int i = part.indexOf('=');
            if (i > 0) {
                map.put(part.substring(0, i).trim(), part.substring(i + 1));
            }
        }
        return map;
    }

    public static List<String> stringToIList(String s) {
        return stringToIList(s, ",");
    }

    public static List<String> stringToIList(String s, String sep) {
        List<String> list = new ArrayList<String>();
        if (s == null || s.isEmpty()) {
            return list;
        }
        // Empty parts inside the string are kept and trailing ones are dropped by split; for
        // example, "a,,b," gives a, "", b.
        for (String part : s.split(java.util.regex.Pattern.quote(sep))) {
            list.add(part);
        }
        return list;
    }

    /** "a,b" to "'a','b'". */
    public static String stringsToSinglequoteString(String s) {
        return list2StringAndSinglequote(stringToIList(s));
    }

    /**
     * Rows to a nested tree JSON array. fields names the id, parent id and text keys; roots are
     * rows whose parent is empty or not among the ids. Each node is its row plus "children".
     * When closed is true, nodes with children get state "closed".
     */
    public static String getListMapToTreeJson(String fields, List<Map<String, Object>> rows, boolean closed) {
        // Only the first two names are used, so the text key is never read. Fewer than two names
        // throws.
        String[] names = fields.split(",");
        String idKey = names[0].trim();
        String pidKey = names[1].trim();
        List<JSONObject> nodes = new ArrayList<JSONObject>();
        Set<String> ids = new HashSet<String>();
        Map<String, List<JSONObject>> childrenOf = new HashMap<String, List<JSONObject>>();
        if (rows != null) {
            for (Map<String, Object> row : rows) {
                // Each node is a copy of its row, so adding children and state leaves the caller's
                // maps unchanged.
                JSONObject node = new JSONObject(new LinkedHashMap<String, Object>(row));
                nodes.add(node);
                // Ids are compared as strings, so id 5 and parent "5" match, and a null id becomes
                // "null".
                ids.add(String.valueOf(row.get(idKey)));
            }
        }
        JSONArray roots = new JSONArray();
        for (JSONObject node : nodes) {
            Object pid = node.get(pidKey);
            String p = pid == null ? "" : pid.toString();
            // A parent that is not among the ids makes the row a root; for example, rows 1 (pid
            // ""), 2 (pid 1) and 3 (pid 9) give roots 1 and 3, with 2 under 1.
            if (p.isEmpty() || !ids.contains(p)) {
                roots.add(node);
            } else {
                childrenOf.computeIfAbsent(p, k -> new ArrayList<JSONObject>()).add(node);
            }
        }
        // Children are attached in a second pass, so a parent listed after its child still
        // receives it. Because the nodes are shared objects, nesting builds up to any depth. Leaf
        // nodes get no children key and no state.
        for (JSONObject node : nodes) {
            List<JSONObject> children = childrenOf.get(String.valueOf(node.get(idKey)));
            if (children != null) {
                node.put("children", children);
                if (closed) {
                    node.put("state", "closed");
                }
            }
        }
        return roots.toJSONString();
    }

    /** The same as getListMapToTreeJson, for a fastjson array of objects. */
    public static String getJsonArrToTreeJson(String fields, JSONArray arr, boolean closed) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                rows.add(arr.getJSONObject(i));
            }
        }
        return getListMapToTreeJson(fields, rows, closed);
    }

    private static String propertyString(Object item, String prop) {
        if (item == null) {
            return null;
        }
        // Maps are read by key. Other elements need a public getter built from prop, so "parentId"
        // calls getParentId. A missing getter or a failing call becomes a RuntimeException, and a
        // null value gives null.
        if (item instanceof Map) {
            Object v = ((Map<?, ?>) item).get(prop);
            return v == null ? null : v.toString();
        }
        try {
            Method getter = item.getClass().getMethod("get" + Character.toUpperCase(prop.charAt(0)) + prop.substring(1));
            Object v = getter.invoke(item);
            return v == null ? null : v.toString();
        } catch (Exception e) {
            throw new RuntimeException("no readable property " + prop + " on " + item.getClass().getName(), e);
        }
    }
}
