package com.draverix.wlha.bean;

import java.util.List;

/**
 * A list of type items plus the index of the chosen one, shown by the type grids and popups.
 */
public class TypeItemList {

    /**
     * The caller's list itself, not a copy: items the caller adds later show up here.
     */
    public List<Item> itemList;
    public int selected;

    public TypeItemList(List<Item> itemList, int selected) {
        this.itemList = itemList;
        this.selected = selected;
    }

    public int getSelectedIndex() {
        return selected;
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or the index is out of range.
     */
    public Item getSelectedItem() {
        return itemList.get(selected);
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setSelected(int index) {
        selected = index;
    }

    /**
     * One type: its id as the server knows it ("" for "全部") and the name shown.
     */
    public static class Item {
        public String id;
        public String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
