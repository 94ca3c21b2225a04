/*
 * Butter Knife binder for ExchangeGoodDetailsActivity. inject looks up each required view by its
 * id in source, casts it into the matching package-visible field on target, and gives the back
 * button a debounced click listener that forwards to the activity's onClick; reset clears the same
 * eighteen fields. Every lookup is required, so a layout lacking any of these ids makes inject
 * throw, and a view of the wrong class fails in castView. inject must run after the layout is
 * inflated, and reset undoes what it bound.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.PullToRefreshView;

public class ExchangeGoodDetailsActivity$$ViewInjector<T extends com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error message when the view is missing; this one
        // names both the field and the click method bound to the same view.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        // The listener is set on the found View itself, not through the cast field, and the
        // debouncing base class drops clicks that arrive right after a previous one, so rapid
        // repeated taps do not each reach onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        // target is final so the anonymous listener can capture it; the click goes
                        // to the activity's single onClick, which switches on the view id.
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
        view = finder.findRequiredView(source, R.id.exchange_explain, "field 'exchangeExplain'");
        target.exchangeExplain = finder.castView(view, R.id.exchange_explain, "field 'exchangeExplain'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        // The field name goodsCovertPoints is spelled as the activity declares it; renaming one
        // side without the other breaks the build.
        view = finder.findRequiredView(source, R.id.goods_convert_points, "field 'goodsCovertPoints'");
        target.goodsCovertPoints = finder.castView(view, R.id.goods_convert_points, "field 'goodsCovertPoints'");
        view = finder.findRequiredView(source, R.id.exchange_time, "field 'exchangeTime'");
        target.exchangeTime = finder.castView(view, R.id.exchange_time, "field 'exchangeTime'");
        view = finder.findRequiredView(source, R.id.exchange_arrow_right, "field 'exchangeArrowRight'");
        target.exchangeArrowRight = finder.castView(view, R.id.exchange_arrow_right, "field 'exchangeArrowRight'");
        view = finder.findRequiredView(source, R.id.use_points_layout, "field 'usePointsLayout'");
        target.usePointsLayout = finder.castView(view, R.id.use_points_layout, "field 'usePointsLayout'");
        view = finder.findRequiredView(source, R.id.use_points, "field 'usePoints'");
        target.usePoints = finder.castView(view, R.id.use_points, "field 'usePoints'");
        view = finder.findRequiredView(source, R.id.exchange_process, "field 'exchangeProcess'");
        target.exchangeProcess = finder.castView(view, R.id.exchange_process, "field 'exchangeProcess'");
        // contentWeb is cast to WebView; the activity later enables JavaScript on it and loads the
        // exchange details page into it.
        view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
        target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout'");
        target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
        view = finder.findRequiredView(source, R.id.shopping_convert, "field 'shoppingConvert'");
        target.shoppingConvert = finder.castView(view, R.id.shopping_convert, "field 'shoppingConvert'");
    }

    /**
     * reset nulls exactly the fields inject set, in the same order; the click listener stays on
     * the view, which is no longer reachable through target.
     */
    @Override public void reset(T target) {
        target.returnBack = null;
        target.activityName = null;
        target.refreshView = null;
        target.img = null;
        target.goodsLayout = null;
        target.exchangeExplain = null;
        target.goodsName = null;
        target.goodsCovertPoints = null;
        target.exchangeTime = null;
        target.exchangeArrowRight = null;
        target.usePointsLayout = null;
        target.usePoints = null;
        target.exchangeProcess = null;
        target.contentWeb = null;
        target.noData = null;
        target.progressBar = null;
        target.btnLayout = null;
        target.shoppingConvert = null;
    }
}
