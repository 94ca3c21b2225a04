/*
 * Checks how TypePopWindows and a TypeItemList pass the chosen type between them: showing the
 * popup reads the list's current selection, a pick in the grid dismisses the popup, and the
 * dismiss listener the test installs copies getSelected back into the list. A dismiss without a
 * pick still runs that listener, so the selection set before the show is what the list keeps.
 */
package com.draverix.wlha.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.draverix.wlha.R;
import com.draverix.wlha.bean.TypeItemList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The type picker as the list screens use it: the screen's dismiss listener copies getSelected()
 * into the shared TypeItemList.
 */
@RunWith(RobolectricTestRunner.class)
public class TypePopWindowsTest {

    @Test
    public void pickedTypeReachesTheCallerAndAnOutsideDismissKeepsTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(200, 40));
        // The anchor must be attached to a window before the popup can be shown against it.
        activity.setContentView(root);
        // Idling the main looper runs the pending layout, so the anchor has its size and position.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<TypeItemList.Item> items = new ArrayList<>();
        items.add(new TypeItemList.Item("", "全部"));
        items.add(new TypeItemList.Item("7", "治安"));
        items.add(new TypeItemList.Item("8", "消防"));
        // The first item has an empty code and stands for all types; the list starts with index 1
        // selected.
        TypeItemList list = new TypeItemList(items, 1);

        TypePopWindows popWindow = TypePopWindows.newInstance(activity, list);
        popWindow.setOnDismissListener(() -> list.setSelected(popWindow.getSelected()));

        popWindow.showPopWindows(anchor);
        assertTrue(popWindow.isShowing());
        GridView grid = (GridView) popWindow.getContentView().findViewById(R.id.view_type_grid);
        // Position 2 is the third item; the pick dismisses the popup, which runs the listener and
        // copies 2 into the list.
        grid.performItemClick(null, 2, 2);
        assertFalse("a pick dismisses the popup", popWindow.isShowing());
        assertEquals(2, list.getSelectedIndex());

        // The screen's own type strip changes the selection; the next show starts from it.
        list.setSelected(0);
        // The show starts from the list's index 0, and the dismiss without a pick copies 0
        // straight back.
        popWindow.showPopWindows(anchor);
        popWindow.dismiss();
        assertEquals(0, popWindow.getSelected());
        assertEquals(0, list.getSelectedIndex());
    }
}
