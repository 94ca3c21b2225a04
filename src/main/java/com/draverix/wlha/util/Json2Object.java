package com.draverix.wlha.util;

import com.draverix.wlha.bean.DirectionsTree;
import com.google.gson.Gson;

/**
 * Turns server replies into beans with Gson.
 */
public class Json2Object {

    /**
     * Parses a successful Common/getDictionsOne reply, laid out like DirectionsTree:
     * {"method":"getDictionsOne","result":"200","node":{"id":..,"name":..,"value":..,
     * "parentid":..,"remark":..,"createtime":..,"updatetime":..,"childs":[nodes]}}, and returns
     * its node (a DirectionsTree.DirectionsTreeNode, children included), or null when the reply
     * has none. Text that is not JSON throws.
     */
    public Object directionJsonData(String json) {
        DirectionsTree tree = new Gson().fromJson(json, DirectionsTree.class);
        return tree.node;
    }
}
