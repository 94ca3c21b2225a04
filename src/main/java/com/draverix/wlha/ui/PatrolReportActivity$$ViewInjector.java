/*
 * Binds PatrolReportActivity's views and listeners from the layout. inject finds each required id
 * in source, casts the view into the matching field, and wires the list item click and the
 * debounced back button to the activity's handlers. reset clears the stored view fields again.
 */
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
    // The description names both the field and the handler, so a missing list_view is reported for
    // both uses. The same view then receives the item click listener.
    view = finder.findRequiredView(source, R.id.list_view, "field 'hListView' and method 'OnItemClick'");
    target.hListView = finder.castView(view, R.id.list_view, "field 'hListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          target.OnItemClick(parent, view, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    // return_back is only a click target, so no field stores it. The debouncing listener drops a
    // click that arrives right after one it has just handled.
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
   * Only the five stored view references are cleared; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.refreshableView = null;
    target.hListView = null;
    target.noData = null;
    target.processBar = null;
  }
}
