package com.mibenex.base.core.utils;

import com.mibenex.base.core.entity.TreeNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a tree from a flat list of nodes.
 */
public class TreeNodeHelper {

    /**
     * Links each node to its parent (ids match without regard to case) and returns a synthetic
     * root whose children are the nodes with an empty pid or a pid not among the ids.
     */
    public TreeNode generateTreeRoot(List<TreeNode> nodes) {
        Map<String, TreeNode> byId = new HashMap<String, TreeNode>();
        for (TreeNode node : nodes) {
            if (node.getId() != null) {
                byId.put(node.getId().toLowerCase(), node);
            }
        }
        TreeNode root = new TreeNode();
        for (TreeNode node : nodes) {
            String pid = node.getPid();
            TreeNode parent = pid == null || pid.isEmpty() ? null : byId.get(pid.toLowerCase());
            if (parent == null || parent == node) {
                root.getChildren().add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return root;
    }
}
