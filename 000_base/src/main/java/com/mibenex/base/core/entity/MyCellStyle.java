/*
 * Reads a cell's style JSON into flat public fields, once, in the constructor. child turns each
 * missing or null level into an empty object, so deep paths never meet null. text turns a missing
 * string into "".
 */
package com.mibenex.base.core.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * The style of an online-sheet cell, read from its style JSON:
 * font.{sz,bold,italic,strike,underline,color}, border.{top,bottom,left,right}.{style,color.rgb},
 * alignment.{horizontal,vertical}, fill.fgColor.rgb. Missing parts give "", false or 0.
 */
public class MyCellStyle {

    public String color;
    public String borderBottom;
    public String borderBottomColor;
    public String borderTop;
    public String borderTopColor;
    public String borderLeft;
    public String borderLeftColor;
    public String borderRight;
    public String borderRightColor;
    public String fillFgColor;
    public String horizontal;
    public String vertical;
    public boolean italic;
    public boolean underline;
    public boolean strike;
    public boolean bold;
    public int sz;

    public MyCellStyle(JSONObject s) {
        JSONObject font = child(s, "font");
        // The font color may be an object holding rgb, or a plain value kept through toString.
        // When it is absent the color is "".
        Object fontColor = font.get("color");
        color = fontColor instanceof JSONObject ? text((JSONObject) fontColor, "rgb")
                : (fontColor == null ? "" : fontColor.toString());
        // font is never null, so getIntValue and getBooleanValue give 0 and false when a key is
        // missing.
        sz = font.getIntValue("sz");
        bold = font.getBooleanValue("bold");
        italic = font.getBooleanValue("italic");
        strike = font.getBooleanValue("strike");
        underline = font.getBooleanValue("underline");

        JSONObject border = child(s, "border");
        JSONObject top = child(border, "top");
        JSONObject bottom = child(border, "bottom");
        JSONObject left = child(border, "left");
        JSONObject right = child(border, "right");
        borderTop = text(top, "style");
        borderTopColor = text(child(top, "color"), "rgb");
        borderBottom = text(bottom, "style");
        borderBottomColor = text(child(bottom, "color"), "rgb");
        borderLeft = text(left, "style");
        borderLeftColor = text(child(left, "color"), "rgb");
        borderRight = text(right, "style");
        borderRightColor = text(child(right, "color"), "rgb");

        JSONObject alignment = child(s, "alignment");
        horizontal = text(alignment, "horizontal");
        vertical = text(alignment, "vertical");

        // fill and fgColor are both optional; if either is missing, the chain reaches an empty
        // object and the fill color is "".
        fillFgColor = text(child(child(s, "fill"), "fgColor"), "rgb");
    }

    /**
     * Returns a fresh empty object instead of null, so calls can be chained. Nothing written into
     * that object reaches s.
     */
    private static JSONObject child(JSONObject obj, String key) {
        JSONObject c = obj == null ? null : obj.getJSONObject(key);
        return c == null ? new JSONObject() : c;
    }

    private static String text(JSONObject obj, String key) {
        String v = obj.getString(key);
        return v == null ? "" : v;
    }
}
