/*
 * Holds one tree node with its children and renders the children, not the node itself, as nested
 * JSON sorted by orderNo at each level. The node on which toJsonTreeString is called acts as an
 * invisible root: its own id, text and other fields are not written. Callers add children through
 * the live list that getChildren returns.
 */
package com.mibenex.base.core.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A node of an EasyUI tree.
 */
public class TreeNode {

    private String id;
    /**
     * Stored only; the JSON output never uses pid, because nesting comes from the children lists.
     */
    private String pid;
    private String text;
    private String state;
    private String checked;
    private String attributes;
    private int orderNo;
    /**
     * Final and returned as is, so callers add and remove children directly on this list.
     */
    private final List<TreeNode> children = new ArrayList<TreeNode>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getChecked() {
        return checked;
    }

    /** "true" checks the node. */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /** The children as an EasyUI tree JSON array; attributes stay strings. */
    public String toJsonTreeString() {
        return toJsonTreeString(false);
    }

    /**
     * The children as an EasyUI tree JSON array
     * [{id,text,state,checked,attributes,children:[...]}], ordered by orderNo. When
     * attributesAsObject is true, attributes (JSON or a JS object literal) are written as an
     * object; otherwise as the string given.
     */
    public String toJsonTreeString(boolean attributesAsObject) {
        return toJsonArray(attributesAsObject).toJSONString();
    }

    private JSONArray toJsonArray(boolean attributesAsObject) {
        // Sorting a copy leaves the caller's child order untouched. The sort is stable, so equal
        // orderNo values keep insertion order; for example, orders 2, 1, 1 put the two 1s first,
        // in the order they were added.
        List<TreeNode> sorted = new ArrayList<TreeNode>(children);
        sorted.sort(Comparator.comparingInt(TreeNode::getOrderNo));
        JSONArray arr = new JSONArray();
        for (TreeNode node : sorted) {
            JSONObject jo = new JSONObject(true);
            jo.put("id", node.id);
            jo.put("text", node.text);
            // state, checked, attributes and children are written only when set, so empty values
            // are left out. checked becomes a real boolean: "TRUE" gives true, and "yes" gives no
            // key at all.
            if (node.state != null && !node.state.isEmpty()) {
                jo.put("state", node.state);
            }
            if ("true".equalsIgnoreCase(node.checked)) {
                jo.put("checked", true);
            }
            if (node.attributes != null && !node.attributes.isEmpty()) {
                jo.put("attributes", attributesAsObject ? parseAttributes(node.attributes) : node.attributes);
            }
            if (!node.children.isEmpty()) {
                jo.put("children", node.toJsonArray(attributesAsObject));
            }
            arr.add(jo);
        }
        return arr;
    }

    private static Object parseAttributes(String attributes) {
        try {
            return JSON.parse(attributes);
        } catch (RuntimeException e) {
            return attributes;
        }
    }
}
