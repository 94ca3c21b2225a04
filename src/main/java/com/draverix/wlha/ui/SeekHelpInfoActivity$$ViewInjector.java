/*
 * Binds the title text, web view and image view of a SeekHelpInfoActivity layout to its fields,
 * and routes back-button clicks to its onClick. Each view is required to exist, and reset later
 * nulls the three view fields.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class SeekHelpInfoActivity$$ViewInjector<T extends com.draverix.wlha.ui.SeekHelpInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.wv_show, "field 'wvShow'");
    target.wvShow = finder.castView(view, R.id.wv_show, "field 'wvShow'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    // The back button is looked up only to attach the debounced click listener. No field keeps it.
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
    target.wvShow = null;
    target.ivShow = null;
  }
}
