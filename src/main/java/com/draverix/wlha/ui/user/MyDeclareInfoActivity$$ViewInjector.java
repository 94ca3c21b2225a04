/*
 * Binds the declare-detail screen's views. inject looks up seven required views in the source by
 * id, casts them and stores them in the activity's fields, then wires the back button to the
 * activity's onClick. reset clears those fields again.
 */
package com.draverix.wlha.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class MyDeclareInfoActivity$$ViewInjector<T extends MyDeclareInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView raises an error naming the quoted field when an id is absent from the source,
   * so every id here must exist in the activity's content view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_yes_no, "field 'tv_yes_no'");
    target.tv_yes_no = finder.castView(view, R.id.tv_yes_no, "field 'tv_yes_no'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The back button is only given a listener, not stored in a field. The debouncing listener
    // ignores repeat clicks that arrive too quickly, then calls onClick.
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
   * Only the seven view fields are cleared; the back button keeps its listener.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_time = null;
    target.tv_yes_no = null;
    target.tv_phone = null;
  }
}
