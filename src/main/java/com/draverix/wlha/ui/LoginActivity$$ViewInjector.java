/*
 * Binds LoginActivity's title and two input fields by resource id through ButterKnife and routes
 * clicks on the login, register and forgot-password views to the activity's single onClick, which
 * tells them apart by view id.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class LoginActivity$$ViewInjector<T extends com.draverix.wlha.ui.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'mEtUserId'");
    target.mEtUserId = finder.castView(view, R.id.login_name, "field 'mEtUserId'");
    view = finder.findRequiredView(source, R.id.password, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.password, "field 'mEtPwd'");
    // These three views are looked up only to attach listeners and are not stored on the activity.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    // Each listener is debounced, so rapid repeat taps are dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.login_register, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_password, "method 'onClick'");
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
   * Clears the three stored fields; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.mEtUserId = null;
    target.mEtPwd = null;
  }
}
