/*
 * Binds MyActivity's views from its layout and wires its two handlers, using ButterKnife's Finder
 * on the given source. inject must run after the layout is set, because every lookup is required
 * and fails with the quoted field or method description when an id is absent. reset later clears
 * the same five fields.
 */
package com.draverix.wlha.ui.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class MyActivity$$ViewInjector<T extends MyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
    // The list view is looked up once and serves two roles: it becomes the itemLV field, and as an
    // AdapterView it forwards item clicks to onItemClicK.
    view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'onItemClicK'");
    target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          target.onItemClicK(parent, view, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    // return_back backs no field, only a debounced click listener that calls onClick. A repeat tap
    // arriving before the previous one is handled is ignored.
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Drops the five view references so the activity no longer holds them. The listeners set in
   * inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.refreshView = null;
    target.itemLV = null;
    target.noData = null;
    target.progressBar = null;
  }
}
