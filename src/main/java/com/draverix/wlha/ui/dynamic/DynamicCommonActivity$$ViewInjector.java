/*
 * Connects DynamicCommonActivity's layout views to its fields and its two click handlers through
 * ButterKnife. inject finds each id under source with findRequiredView, casts the view to the
 * field's type with castView, and attaches listeners to list_view and return_back. reset later
 * nulls the same ten fields. Every lookup is required, and the description string passed with each
 * id names the field or method in the error raised when that id is missing from the layout.
 */
package com.draverix.wlha.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class DynamicCommonActivity$$ViewInjector<T extends DynamicCommonActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.slider_layout, "field 'sliderLayout'");
    target.sliderLayout = finder.castView(view, R.id.slider_layout, "field 'sliderLayout'");
    view = finder.findRequiredView(source, R.id.home_slider_layout, "field 'advSlider'");
    target.advSlider = finder.castView(view, R.id.home_slider_layout, "field 'advSlider'");
    view = finder.findRequiredView(source, R.id.home_indicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.home_indicator, "field 'pagerIndicator'");
    // One lookup serves both the itemLV field and the item-click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'onItemClicK'");
    target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View view,
          int position,
          long id
        ) {
          // Only the row position reaches the activity, and it indexes the activity's itemList.
          // Parent, view and id are dropped.
          target.onItemClicK(position);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.child_columns_frag_vp, "field 'childColumnsFragVp'");
    target.childColumnsFragVp = finder.castView(view, R.id.child_columns_frag_vp, "field 'childColumnsFragVp'");
    view = finder.findRequiredView(source, R.id.indicator_ly, "field 'indicatorLY'");
    target.indicatorLY = finder.castView(view, R.id.indicator_ly, "field 'indicatorLY'");
    // return_back has no field; the view is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in inject stay on the list_view and
   * return_back views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.refreshView = null;
    target.sliderLayout = null;
    target.advSlider = null;
    target.pagerIndicator = null;
    target.itemLV = null;
    target.noData = null;
    target.progressBar = null;
    target.childColumnsFragVp = null;
    target.indicatorLY = null;
  }
}
