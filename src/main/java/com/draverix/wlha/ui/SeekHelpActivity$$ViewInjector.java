/*
 * Binds the views of a SeekHelpActivity layout to the activity's fields and routes its list-item
 * and back-button clicks to the activity. inject looks up each view by id, requires it to exist,
 * casts it into the matching field and attaches listeners, and reset later clears the four view
 * fields.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class SeekHelpActivity$$ViewInjector<T extends com.draverix.wlha.ui.SeekHelpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    // The list view is both stored in itemLV and given an item-click listener that passes parent,
    // view, position and id unchanged to the activity's OnItemClick.
    view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'OnItemClick'");
    target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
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
    // The back button is looked up only to attach its click listener and no field keeps it. The
    // debouncing listener calls the activity's no-argument onClick.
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
   * Only the fields set in inject are nulled; the listeners attached there are not removed from
   * the views.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.itemLV = null;
    target.noData = null;
    target.processBar = null;
  }
}
