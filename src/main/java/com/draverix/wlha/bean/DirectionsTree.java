/*
 * Holds a response made of method and result texts, one node and a list of top-level nodes. Each
 * DirectionsTreeNode carries its own list of child nodes, so the data forms a tree.
 */
package com.draverix.wlha.bean;

import java.util.ArrayList;
import java.util.List;

public class DirectionsTree {

    public String method;
    public String result;
    public DirectionsTreeNode node;
    public ArrayList<DirectionsTreeNode> dictionsData;

    /**
     * One tree entry, with a setter and a getter for every field. parentid refers to the parent by
     * id, while childs holds the child nodes directly.
     */
    public static class DirectionsTreeNode {
        private String name;
        private String id;
        private String createtime;
        private String parentid;
        private String remark;
        private String updatetime;
        private ArrayList<DirectionsTreeNode> childs;
        private String value;

        public void setValue(String value) {
            this.value = value;
        }

        public void setChilds(ArrayList<DirectionsTreeNode> childs) {
            this.childs = childs;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        /**
         * Stored as an ArrayList but returned as a List without a copy, so changes made through
         * the result affect this node. It is null if setChilds was never called.
         */
        public List<DirectionsTreeNode> getChilds() {
            return childs;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getParentid() {
            return parentid;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getValue() {
            return value;
        }
    }
}
