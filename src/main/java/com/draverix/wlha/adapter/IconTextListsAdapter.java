package com.draverix.wlha.adapter;

import android.content.Context;

import com.draverix.wlha.net.function.module.PicManListsRes;

import java.util.ArrayList;

/**
 * ImageTextListsAdapter rows over the caller's own list, with icons shown. Callers change that
 * list and then call notifyDataSetChanged.
 */
public class IconTextListsAdapter extends ImageTextListsAdapter {

    public IconTextListsAdapter(Context mContent, ArrayList<PicManListsRes.Item> mList) {
        super(mContent);
        this.mList = mList;
        setType(SHOW_TITLE | SHOW_IMAGE);
    }
}
