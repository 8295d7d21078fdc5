/*
 * Static string helpers: positional {n} templating, emptiness tests, column-to-camelCase names,
 * random integers, padding and trimming of chosen characters. The only shared state is the Random
 * used by getRandom.
 */
package com.mibenex.base.core.utils.string;

import java.util.Random;

/**
 * String helpers.
 */
public class StringUtil {

    private static final Random random = new Random();

    /**
     * Replaces each {n} with the n-th argument in one pass; every other brace stays as it is,
     * so "#{{1}}" gives "#{field}". A null argument prints as "null".
     */
    public static String format(String tpl, Object... args) {
        // With no arguments the template comes back unchanged, so "{0}" stays literal.
        if (tpl == null || args == null || args.length == 0) {
            return tpl;
        }
        StringBuilder sb = new StringBuilder(tpl.length() + 16 * args.length);
        int i = 0;
        int len = tpl.length();
        while (i < len) {
            char c = tpl.charAt(i);
            if (c == '{') {
                int j = i + 1;
                while (j < len && Character.isDigit(tpl.charAt(j))) {
                    j++;
                }
                // Only "{", at least one digit, then "}" counts as a placeholder, so "{}", "{a}"
                // and an unclosed "{12" are copied as text.
                if (j > i + 1 && j < len && tpl.charAt(j) == '}') {
                    int index = Integer.parseInt(tpl.substring(i + 1, j));
                    // An index past the arguments is kept literally: format("{2}", "a") gives
                    // "{2}".
                    if (index < args.length) {
                        sb.append(String.valueOf(args[index]));
                        i = j + 1;
                        continue;
                    }
                }
            }
            // Any brace not consumed falls through here; in "#{{1}}" the first brace is copied and
            // "{1}" is then replaced.
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrWhiteSpace(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Column name to field name: USER_NAME and user_name give userName, RoleName gives roleName,
     * ID gives id.
     */
    public static String getCamelCaseName(String name) {
        if (isNullOrWhiteSpace(name)) {
            return name;
        }
        if (name.indexOf('_') < 0) {
            // A name with no underscore that is all upper case is lowercased whole (ID gives id);
            // mixed case only lowers the first letter (RoleName gives roleName).
            if (name.equals(name.toUpperCase())) {
                return name.toLowerCase();
            }
            return Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
        StringBuilder sb = new StringBuilder();
        // Empty parts are skipped, so "USER__NAME_" gives user, "", name and then userName, and
        // "_id" gives id.
        for (String part : name.toLowerCase().split("_")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() == 0) {
                sb.append(part);
            } else {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }

    /** A random number from min to max, both included. */
    public static Integer getRandom(int min, int max) {
        // With min 1 and max 6, nextInt(6) gives 0..5, so results run from 1 to 6.
        return min + random.nextInt(max - min + 1);
    }

    /** Digits only. */
    public static boolean isNumber(String value) {
        if (isNullOrEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones; a sign or
            // decimal point fails.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String leftPad(String s, int len, String pad) {
        String p = padding(s, len, pad);
        return p + s;
    }

    public static String rightPad(String s, int len, String pad) {
        String p = padding(s, len, pad);
        return s + p;
    }

    private static String padding(String s, int len, String pad) {
        // pad is repeated and then cut to the missing length: leftPad("7", 4, "ab") needs 3,
        // builds "abab", cuts it to "aba" and gives "aba7". A string already at len or longer gets
        // no padding.
        int n = len - s.length();
        if (n <= 0 || isNullOrEmpty(pad)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) {
            sb.append(pad);
        }
        return sb.substring(0, n);
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static boolean startsWithIgnoreCase(String s, String prefix) {
        return s != null && prefix != null && s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** Strips the given characters from both ends. */
    public static String trim(String s, String chars) {
        // chars is a set of characters, not a substring: trim("--x-", "-") gives "x".
        return trimEnd(trimStart(s, chars), chars);
    }

    private static String trimStart(String s, String chars) {
        if (s == null || isNullOrEmpty(chars)) {
            return s;
        }
        int i = 0;
        while (i < s.length() && chars.indexOf(s.charAt(i)) >= 0) {
            i++;
        }
        return s.substring(i);
    }

    /** Strips the given characters from the end. */
    public static String trimEnd(String s, String chars) {
        if (s == null || isNullOrEmpty(chars)) {
            return s;
        }
        int i = s.length();
        while (i > 0 && chars.indexOf(s.charAt(i - 1)) >= 0) {
            i--;
        }
        return s.substring(0, i);
    }
}
