/*
 * Binds the community picker's title, submit view and list to the activity's fields, and routes
 * clicks: the submit view goes to OnClick and the back view goes to back, which has no field of
 * its own.
 */
package com.draverix.wlha.ui.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ChoseAreaActivity$$ViewInjector<T extends ChoseAreaActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    // The submit view is both stored and given a debounced click listener.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = finder.castView(view, R.id.sign_in, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // return_back is looked up only to attach its listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.return_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears the three bound fields; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.tvSubmit = null;
    target.listview = null;
  }
}
