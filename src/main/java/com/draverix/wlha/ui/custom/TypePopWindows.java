package com.draverix.wlha.ui.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.TypeItemAdapter;
import com.draverix.wlha.bean.TypeItemList;

/**
 * Drop-down picker of the list screens' types: every type of a TypeItemList in a grid under the
 * anchor, the current one ticked. A tap on a type dismisses the popup; the caller's dismiss
 * listener then reads getSelected() and copies it into the list. Tapping outside dismisses too,
 * and getSelected() then still holds the selection the popup started from.
 */
public class TypePopWindows extends PopupWindow {

    private final TypeItemList list;
    private final TypeItemAdapter adapter;
    /** The type picked in this popup; reset to the list's selection on each show. */
    private int selected;

    public static TypePopWindows newInstance(Activity activity, TypeItemList list) {
        return new TypePopWindows(activity, list);
    }

    private TypePopWindows(Activity activity, TypeItemList list) {
        super(LayoutInflater.from(activity).inflate(R.layout.view_type_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.list = list;
        // The adapter ticks the list's selected type, which is where each show starts from.
        adapter = new TypeItemAdapter(activity, list);
        GridView grid = (GridView) getContentView().findViewById(R.id.view_type_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                dismiss();
            }
        });
        // A background lets a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** The index picked in the last show, or the list's selection at that show if none was picked. */
    public int getSelected() {
        return selected;
    }

    /**
     * Shows the types under the anchor. The list is shared with the screen's type strip, which may
     * have changed the selection since the last show, so the popup starts from it again.
     */
    public void showPopWindows(View anchor) {
        selected = list.getSelectedIndex();
        adapter.notifyDataSetChanged();
        showAsDropDown(anchor);
    }
}
