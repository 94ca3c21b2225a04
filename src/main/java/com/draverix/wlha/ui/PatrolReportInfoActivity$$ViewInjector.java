/*
 * Binds PatrolReportInfoActivity's four text views from the layout by id and casts each into its
 * field. It also attaches a debounced click on return_back that calls onClick. reset nulls those
 * four fields and leaves the listener in place.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class PatrolReportInfoActivity$$ViewInjector<T extends PatrolReportInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'");
    // The back button is looked up only to attach the listener, so no field holds it and reset has
    // nothing to clear for it.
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

  @Override public void reset(T target) {
    target.tabName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvShow = null;
  }
}
