package com.mibenex.base.core.utils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Neutralises SQL in request values that are pasted into SQL text. Quotes, ";" and comment
 * tokens become their full-width forms; the first letter of a statement keyword becomes
 * full-width ("select" -> "ｓelect"). restoreSqlKeywords gives back quotes and keywords only.
 */
public class SqlInjectionUtil {

    private static final List<String> KEYWORDS = Arrays.asList("select", "insert", "update", "delete", "drop",
            "truncate", "alter", "create", "exec", "execute", "union", "declare");

    private static final Pattern KEYWORD = Pattern.compile(
            "(?<![a-z0-9_])(" + String.join("|", KEYWORDS) + ")(?![a-z0-9_])", Pattern.CASE_INSENSITIVE);

    /** A word starting with a full-width letter. */
    private static final Pattern MARKED = Pattern.compile(
            "(?<![a-z0-9_])([\\uFF21-\\uFF3A\\uFF41-\\uFF5A])([a-z]+)(?![a-z0-9_])", Pattern.CASE_INSENSITIVE);

    private static final char FULL_QUOTE = '\uFF07';

    /** "" for null. */
    public static String filterKeywordInject(String value) {
        if (value == null) {
            return "";
        }
        String s = value.replace('\'', FULL_QUOTE)
                .replace(';', '\uFF1B')
                .replace("--", "\uFF0D\uFF0D")
                .replace("/*", "\uFF0F\uFF0A")
                .replace("*/", "\uFF0A\uFF0F");
        Matcher m = KEYWORD.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String word = m.group(1);
            m.appendReplacement(sb, Matcher.quoteReplacement((char) (word.charAt(0) + 0xFEE0) + word.substring(1)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Gives back the quotes and keywords of a filtered value (e.g. a grid's defaultWhere). */
    public static String restoreSqlKeywords(String value) {
        if (value == null) {
            return null;
        }
        Matcher m = MARKED.matcher(value.replace(FULL_QUOTE, '\''));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String word = (char) (m.group(1).charAt(0) - 0xFEE0) + m.group(2);
            m.appendReplacement(sb, Matcher.quoteReplacement(KEYWORDS.contains(word.toLowerCase()) ? word : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
