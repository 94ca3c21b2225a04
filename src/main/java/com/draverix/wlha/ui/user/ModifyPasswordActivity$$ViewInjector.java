/*
 * Binds a ModifyPasswordActivity to its views: inject finds four views by ID and casts them into
 * the target's fields. Through debouncing listeners it binds the back control to onClick() and the
 * submit control to onClick(View). reset clears only the four field references and leaves the
 * listeners in place.
 */
package com.draverix.wlha.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ModifyPasswordActivity$$ViewInjector<T extends com.draverix.wlha.ui.user.ModifyPasswordActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.old_pasword, "field 'oldPasword'");
    target.oldPasword = finder.castView(view, R.id.old_pasword, "field 'oldPasword'");
    // The layout ID input_password fills the field newPassword, and affirm_password fills
    // compareNewPassword.
    view = finder.findRequiredView(source, R.id.input_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.input_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.affirm_password, "field 'compareNewPassword'");
    target.compareNewPassword = finder.castView(view, R.id.affirm_password, "field 'compareNewPassword'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick();
        }
      });
    // Each required lookup fails with a message naming the field or method when its ID is absent,
    // so a layout missing any of these IDs stops inject.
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

  @Override public void reset(T target) {
    target.tabName = null;
    target.oldPasword = null;
    target.newPassword = null;
    target.compareNewPassword = null;
  }
}
