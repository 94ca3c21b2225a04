package com.draverix.wlha.util;

import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.DirectionsTree.DirectionsTreeNode;

import java.util.LinkedList;

public class TreeTools {

    /**
     * Finds the node whose value is the given dictionary code anywhere in the cached tree, level
     * by level, so a fetched top-level node wins over a deeper one with the same code. A code can
     * sit below the node that was fetched (e.g. "communityPolicePoint" under
     * "municipalServiceType"). Returns null when the tree or its list is missing or no node
     * matches; callers then fetch the dictionary.
     */
    public static DirectionsTreeNode findNodeByValue(String value, DirectionsTree tree) {
        if (tree == null || tree.dictionsData == null) {
            return null;
        }
        LinkedList<DirectionsTreeNode> queue = new LinkedList<DirectionsTreeNode>(tree.dictionsData);
        while (!queue.isEmpty()) {
            DirectionsTreeNode node = queue.removeFirst();
            if (value.equals(node.getValue())) {
                return node;
            }
            if (node.getChilds() != null) {
                queue.addAll(node.getChilds());
            }
        }
        return null;
    }
}
