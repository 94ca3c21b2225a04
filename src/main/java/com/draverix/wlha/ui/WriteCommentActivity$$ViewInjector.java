/*
 * Binds the four views of the comment screen to WriteCommentActivity's fields and sends
 * return_back clicks to its onClick(), with double taps dropped by the debouncing listener. reset
 * clears those fields again.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class WriteCommentActivity$$ViewInjector<T extends com.draverix.wlha.ui.WriteCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // return_back is both a field and a click target. Its handler passes no view because the
    // activity's onClick takes no parameter.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    // The send button uses the id sign_in. Its click listener is set by the activity itself rather
    // than here.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.sign_in, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.et_write_status, "field 'etWrite'");
    target.etWrite = finder.castView(view, R.id.et_write_status, "field 'etWrite'");
  }

  @Override public void reset(T target) {
    target.returnBack = null;
    target.tabName = null;
    target.tvSend = null;
    target.etWrite = null;
  }
}
