/*
 * Pairs a list of ChildColumn entries with the index of the selected one.
 */
package com.draverix.wlha.bean;

import java.util.List;

public class ChildColumnsList {

    public List<ChildColumn> itemList;
    public int selected;

    public ChildColumnsList(List<ChildColumn> itemList,int selected){
        this.itemList=itemList;
        this.selected=selected;
    }

    public int getSelectedIndex() {
        return selected;
    }

    /**
     * Throws IndexOutOfBoundsException when selected is negative or not below the list size, e.g.
     * index 0 on an empty list. Neither setSelected nor setItemList checks or adjusts the index.
     */
    public ChildColumn getSelectedItem() {
        return itemList.get(selected);
    }

    public  List<ChildColumn> getItemList(){
        return itemList;
    }

    public void setSelected(int index){
        selected=index;
    }

    public void setItemList(List<ChildColumn> itemList) {
        this.itemList = itemList;
    }
}
