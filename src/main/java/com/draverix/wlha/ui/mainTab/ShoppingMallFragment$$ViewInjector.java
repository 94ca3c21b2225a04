/*
 * Binds each view found by id in the fragment's inflated layout to the matching
 * ShoppingMallFragment field, and sends clicks on four ids to the fragment's single OnClick
 * method. inject must run once the layout exists, because findRequiredView fails with the quoted
 * description when an id is absent. reset later nulls the view fields so the fragment stops
 * holding them. The click listeners stay set on the views themselves.
 */
package com.draverix.wlha.ui.mainTab;

import android.view.View;

import butterknife.ButterKnife;

import com.draverix.wlha.R;

public class ShoppingMallFragment$$ViewInjector<T extends ShoppingMallFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
    // One lookup serves both the shoppingRule field and its click handler, so the description
    // names both. Any lookup failure message will point at either use.
    view = finder.findRequiredView(source, R.id.shopping_rule, "field 'shoppingRule' and method 'OnClick'");
    target.shoppingRule = finder.castView(view, R.id.shopping_rule, "field 'shoppingRule'");
    // The debouncing listener drops rapid repeat taps, so a double tap cannot start the same
    // screen twice. Every click is forwarded to target.OnClick, which picks its action by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_points, "field 'shoppoingPoints' and method 'OnClick'");
    target.shoppoingPoints = finder.castView(view, R.id.shopping_points, "field 'shoppoingPoints'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.range_grid_view, "field 'rangeGV'");
    target.rangeGV = finder.castView(view, R.id.range_grid_view, "field 'rangeGV'");
    view = finder.findRequiredView(source, R.id.type_grid_view, "field 'typeGV'");
    target.typeGV = finder.castView(view, R.id.type_grid_view, "field 'typeGV'");
    view = finder.findRequiredView(source, R.id.content_grid_view, "field 'goodsGV'");
    target.goodsGV = finder.castView(view, R.id.content_grid_view, "field 'goodsGV'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    // shopping_task and shopping_convert_record have no field in the fragment. These lookups only
    // attach a click handler.
    view = finder.findRequiredView(source, R.id.shopping_task, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.shopping_convert_record, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Clears exactly the eleven view fields that inject assigned. Listeners attached in inject are
   * not removed here.
   */
  @Override public void reset(T target) {
    target.returnBack = null;
    target.activityName = null;
    target.topLayout = null;
    target.shoppingRule = null;
    target.shoppoingPoints = null;
    target.refreshView = null;
    target.rangeGV = null;
    target.typeGV = null;
    target.goodsGV = null;
    target.noData = null;
    target.processBar = null;
  }
}
