package com.draverix.wlha.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type popup of the add screens: ListPopAdapter rows over the caller's maps. getItem returns
 * the map at the position; the maps carry no selectID, so no row is marked.
 */
public class PopAdapter extends ListPopAdapter<HashMap<String, String>> {

    public PopAdapter(Context mContent, ArrayList<HashMap<String, String>> dataList) {
        super(mContent);
        setData(dataList);
    }
}
