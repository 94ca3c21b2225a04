/*
 * Binds MyDeclareActivity's five views and its back button from the layout through ButterKnife's
 * Finder. Every lookup is required, so inject must follow setContentView or it fails with the
 * quoted field description. The list view gets no listener here; its item clicks are set up in
 * MyDeclareActivity.initView.
 */
package com.draverix.wlha.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class MyDeclareActivity$$ViewInjector<T extends MyDeclareActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshable_view, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'hListView'");
    target.hListView = finder.castView(view, R.id.list_view, "field 'hListView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    // Debounced, so a repeated tap before the previous one is handled does not call onClick twice.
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
   * Nulls the five view fields; the back button's listener remains attached.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.refreshableView = null;
    target.hListView = null;
    target.noData = null;
    target.processBar = null;
  }
}
