package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class PatrolReportActivity$$ViewInjector<T extends PatrolReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshable_view, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'hListView' and method 'OnItemClick'");
    target.hListView = finder.castView(view, R.id.list_view, "field 'hListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.tabName = null;
    target.refreshableView = null;
    target.hListView = null;
    target.noData = null;
    target.processBar = null;
  }
}
