/*
 * ButterKnife injector that binds the list screen's views into the activity's fields and wires its
 * listeners. inject looks up each view by id in source, casts it to the field's declared type and
 * stores it on target. The grid's item clicks are routed to target.onItemClick, and the back
 * button's clicks are routed to target.onClick. reset sets every stored view field back to null so
 * the activity no longer holds those views.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;

public class ComplainSuggestionListActivity$$ViewInjector<T extends ComplainSuggestionListActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id here must exist in activity_complain_suggestion_list.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    // The sign_in id is stored in the addSuggestion field; the activity reuses that header view as
    // its "add" button.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'addSuggestion'");
    target.addSuggestion = finder.castView(view, R.id.sign_in, "field 'addSuggestion'");
    view = finder.findRequiredView(source, R.id.select_button, "field 'selectButton'");
    target.selectButton = finder.castView(view, R.id.select_button, "field 'selectButton'");
    view = finder.findRequiredView(source, R.id.wait_handle, "field 'waitHandleButton'");
    target.waitHandleButton = finder.castView(view, R.id.wait_handle, "field 'waitHandleButton'");
    view = finder.findRequiredView(source, R.id.in_handle, "field 'inHandle'");
    target.inHandle = finder.castView(view, R.id.in_handle, "field 'inHandle'");
    view = finder.findRequiredView(source, R.id.handled_button, "field 'handledButton'");
    target.handledButton = finder.castView(view, R.id.handled_button, "field 'handledButton'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshable_view, "field 'refreshableView'");
    // The same view both fills handleGrid and gets the item-click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.handle_grid, "field 'handleGrid' and method 'onItemClick'");
    target.handleGrid = finder.castView(view, R.id.handle_grid, "field 'handleGrid'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          // The listener forwards all four arguments unchanged, so position indexes straight into
          // the activity's adapter.
          target.onItemClick(parent, view, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    // The back button is only looked up to attach a listener and is never stored, so reset has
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

  /**
   * Only fields are cleared; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.addSuggestion = null;
    target.selectButton = null;
    target.waitHandleButton = null;
    target.inHandle = null;
    target.handledButton = null;
    target.refreshableView = null;
    target.handleGrid = null;
    target.processBar = null;
    target.noData = null;
  }
}
