/*
 * Binds a ChosePhoneActivity to its views: inject looks up five views by ID and stores them in the
 * target's fields. It then attaches click listeners that send the back control to the no-argument
 * onClick and the submit control to onClick(View). reset nulls the five view fields again.
 */
package com.draverix.wlha.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ChosePhoneActivity$$ViewInjector<T extends com.draverix.wlha.ui.user.ChosePhoneActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from source, and the quoted text names the field
    // in that failure message; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode'");
    target.getVerifyCode = finder.castView(view, R.id.get_verify_code, "field 'getVerifyCode'");
    view = finder.findRequiredView(source, R.id.delay_tip, "field 'delayTip'");
    target.delayTip = finder.castView(view, R.id.delay_tip, "field 'delayTip'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    // The debouncing listener drops taps that arrive in quick succession, so a rapid double tap
    // reaches the target only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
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
   * The listeners set in inject stay on their views; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.getVerifyCode = null;
    target.delayTip = null;
    target.verifyCode = null;
    target.phone = null;
  }
}
