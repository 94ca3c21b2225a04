/*
 * Binds ImgTextGridActivity's views by resource id through ButterKnife's Finder and wires its
 * grid-item and back-button clicks to the activity, while reset clears the view fields again.
 * inject has to run after the activity's layout is set, because every lookup here is required.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ImgTextGridActivity$$ViewInjector<T extends com.draverix.wlha.ui.ImgTextGridActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the quoted field if the id is absent from
    // the source, so a layout missing any of these ids stops the binding.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'itemGV' and method 'onItemClicK'");
    target.itemGV = finder.castView(view, R.id.grid_view, "field 'itemGV'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          target.onItemClicK(position);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    // The debouncing listener drops repeat taps that come in quick succession, so only the first
    // of them reaches onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the view fields are nulled; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.refreshView = null;
    target.itemGV = null;
    target.noData = null;
    target.progressBar = null;
  }
}
