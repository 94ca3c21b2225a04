package com.draverix.wlha.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.draverix.wlha.ui.widget.WrapHeightGridView;

import java.util.ArrayList;

/**
 * The picked-photo grid of the add screens under the name their dynamicPicAdapter fields use:
 * the same thumbnails as WriteStatusGridImgsAdapter.
 */
public class DynamicPicAdapter extends WriteStatusGridImgsAdapter {

    public DynamicPicAdapter(Context mContent, ArrayList<Bitmap> mList, WrapHeightGridView gridView) {
        super(mContent, mList, gridView);
    }
}
