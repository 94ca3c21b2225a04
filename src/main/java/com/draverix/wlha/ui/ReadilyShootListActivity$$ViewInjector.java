/*
 * Binds the activity's layout views to its fields and routes clicks back to its handler methods.
 * inject runs after the layout is set: it looks up each id in source, casts the view to the
 * field's type and attaches listeners. reset clears the view fields afterwards.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.draverix.wlha.R;

public class ReadilyShootListActivity$$ViewInjector<T extends ReadilyShootListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and its error message names the
    // field given in the description string; castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshable_view, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.change_type, "field 'changeType'");
    target.changeType = finder.castView(view, R.id.change_type, "field 'changeType'");
    view = finder.findRequiredView(source, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.type_select_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.type_select_layout, "field 'typeLayout'");
    view = finder.findRequiredView(source, R.id.type_grid, "field 'typeGV' and method 'onItemClick'");
    target.typeGV = finder.castView(view, R.id.type_grid, "field 'typeGV'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          target.onItemClick(parent, view, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.content_grid_view, "field 'merchantGV'");
    target.merchantGV = finder.castView(view, R.id.content_grid_view, "field 'merchantGV'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.add_readily, "field 'addReadily' and method 'onClick'");
    target.addReadily = finder.castView(view, R.id.add_readily, "field 'addReadily'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled. add_readily and arrow_down both go to onClick(View), which switches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.scorll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scorll_view, "field 'scrollView'");
    // return_back is bound only to a listener, not to a field, and it calls the no-argument
    // onClick overload.
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.arrow_down, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the view fields are nulled here; the listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.topLayout = null;
    target.refreshableView = null;
    target.changeType = null;
    target.horizontalScrollView = null;
    target.typeLayout = null;
    target.typeGV = null;
    target.merchantGV = null;
    target.noData = null;
    target.processBar = null;
    target.tabName = null;
    target.addReadily = null;
    target.scrollView = null;
  }
}
