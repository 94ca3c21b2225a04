package com.draverix.wlha.adapter;

import android.content.Context;

import com.draverix.wlha.net.function.module.PicManListsRes;

import java.util.ArrayList;

/**
 * Merchant rows: icon, name and address, as in IconTextListsAdapter.
 */
public class MerchantListAdapter extends IconTextListsAdapter {

    public MerchantListAdapter(Context mContent, ArrayList<PicManListsRes.Item> mList) {
        super(mContent, mList);
    }
}
