package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity;
import com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity;
import com.draverix.wlha.ui.user.AddRecieverAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MallJobsTest extends AppTestSupport {

    /** Logs in and shows the 积分商城 tab once its goods list has arrived. */
    private static MainTabActivity mallTab(String loginName) {
        MainTabActivity main = logIn(loginName, "123456");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("积分商城");
        waitUntil(() -> grid(main, R.id.content_grid_view).getAdapter() != null);
        return main;
    }

    private static AdapterView<?> grid(Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id);
    }

    /** The texts of the grid's or list's rows (their TextView with the given id). */
    private static String rows(Activity activity, int gridId, int textId) {
        AdapterView<?> grid = grid(activity, gridId);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView t = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(textId);
            b.append(i == 0 ? "" : ",").append(t.getText());
        }
        return b.toString();
    }

    private static void clickItem(Activity activity, int gridId, int position) {
        AdapterView<?> grid = grid(activity, gridId);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void browseGoodsByRangeAndType() {
        MainTabActivity main = mallTab("13800000001");
        assertEquals("120积分", text(main, R.id.shopping_points));
        assertEquals("毛巾,洗衣液,大米,食用油,充电宝,电饭煲", rows(main, R.id.content_grid_view, R.id.goods_name_tv));
        assertEquals("全部,生活用品,食品粮油,数码电器", rows(main, R.id.type_grid_view, R.id.type_item));
        clickItem(main, R.id.range_grid_view, 2);
        waitUntil(() -> grid(main, R.id.content_grid_view).getAdapter().getCount() == 2);
        assertEquals("大米,食用油", rows(main, R.id.content_grid_view, R.id.goods_name_tv));
    }

    @Test
    public void redeemGoods() {
        MainTabActivity main = mallTab("13800000001");
        clickItem(main, R.id.content_grid_view, 0);
        GoodsDetailsActivity details = open(main, GoodsDetailsActivity.class);
        waitUntil(() -> text(details, R.id.exchange_explain).contains("每人限兑5条"));
        click(details, R.id.shopping_convert);
        ComfirmConvertAcivity confirm = open(details, ComfirmConvertAcivity.class);
        assertEquals("西园路1号3栋101", text(confirm, R.id.receiver_address));
        click(confirm, R.id.add_count);
        assertEquals("应付:200", text(confirm, R.id.total_points));
        click(confirm, R.id.imm_convert);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定兑换？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("积分不够");
        click(confirm, R.id.sub_count);
        click(confirm, R.id.sub_count);
        assertEquals("应付:100", text(confirm, R.id.total_points));
        click(confirm, R.id.receiver_info_ly);
        AddRecieverAddressActivity address = open(confirm, AddRecieverAddressActivity.class);
        click(address, R.id.change_address);
        type(address, R.id.recevie_address, "东园路9号");
        click(address, R.id.save_address);
        waitUntil(address::isFinishing);
        shadowOf(confirm).receiveResult(new Intent(confirm, AddRecieverAddressActivity.class), 16, shadowOf(address).getResultIntent());
        assertEquals("东园路9号", text(confirm, R.id.receiver_address));
        click(confirm, R.id.imm_convert);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("兑换成功");
        assertTrue(confirm.isFinishing());
    }
}
