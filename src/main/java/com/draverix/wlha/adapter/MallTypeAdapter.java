package com.draverix.wlha.adapter;

import android.content.Context;

import com.draverix.wlha.bean.TypeItemList;

/**
 * The points mall's range and type grids: the same single-choice rows as TypeItemAdapter, with
 * the entry at getSelectedIndex highlighted.
 */
public class MallTypeAdapter extends TypeItemAdapter {

    public MallTypeAdapter(Context content, TypeItemList list) {
        super(content, list);
    }
}
