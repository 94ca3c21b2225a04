/*
 * Binds the views of GoodsDetailsActivity's layout to its fields and wires up its click handlers.
 * inject looks up each view by resource id in source through the finder and casts it to the
 * field's declared type. For the back button, the convert button and the explanation row it also
 * installs a debounced listener, and each of these forwards to the activity's single onClick.
 * reset later drops the view references. inject must run after the layout is in place, because
 * every lookup here is required.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.PullToRefreshView;

public class GoodsDetailsActivity$$ViewInjector<T extends GoodsDetailsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this description when the id is absent, so a
        // layout lacking any of these views stops injection instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        // castView turns the generic View into the field's type and uses the description in its
        // message if the view has another type.
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap cannot start two actions. All three listeners call the same onClick, which branches
        // on the view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });

        view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
        target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");

        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");

        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");

        view = finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
        target.goodsLayout = finder.castView(view, R.id.goods_layout, "field 'goodsLayout'");

        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");

        view = finder.findRequiredView(source, R.id.goods_convert_points, "field 'goodsCovertPoints'");
        target.goodsCovertPoints = finder.castView(view, R.id.goods_convert_points, "field 'goodsCovertPoints'");

        view = finder.findRequiredView(source, R.id.exchange_explain, "field 'exchangeExplain'");
        target.exchangeExplain = finder.castView(view, R.id.exchange_explain, "field 'exchangeExplain'");

        view = finder.findRequiredView(source, R.id.exchange_arrow_right, "field 'exchangeArrow'");
        target.exchangeArrow = finder.castView(view, R.id.exchange_arrow_right, "field 'exchangeArrow'");

        view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
        target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");

        view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
        target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");

        view = finder.findRequiredView(source, R.id.shopping_convert, "field 'shoppingConvert' and method 'onClick'");
        target.shoppingConvert = finder.castView(view, R.id.shopping_convert, "field 'shoppingConvert'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });

        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");

        view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");

        // The explanation row is looked up only to attach its listener and is not stored in a
        // field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.convert_explain_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.returnBack = null;
        target.activityName = null;
        target.refreshView = null;
        target.img = null;
        target.goodsLayout = null;
        target.goodsName = null;
        target.goodsCovertPoints = null;
        target.exchangeExplain = null;
        target.exchangeArrow = null;
        target.contentWeb = null;
        target.btnLayout = null;
        target.shoppingConvert = null;
        target.noData = null;
        target.progressBar = null;
    }

}
