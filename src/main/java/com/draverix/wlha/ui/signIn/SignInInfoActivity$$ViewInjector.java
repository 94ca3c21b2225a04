/*
 * Binds the sign-in screen's views to the activity's fields. inject looks each view up by id in
 * source through the Finder, casts it to the field's type and stores it; the return button also
 * gets a click listener that calls the activity's OnClick. reset nulls the same six fields. inject
 * must run after the layout is in place, since findRequiredView fails when an id is absent.
 */
package com.draverix.wlha.ui.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class SignInInfoActivity$$ViewInjector<T extends SignInInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    // The description names both the field and the method because this one view is stored and also
    // wired to a click handler.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'OnClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so OnClick runs once per burst instead of
    // finishing the activity several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.OnClick(
            view
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.time_sign, "field 'timeSign'");
    target.timeSign = finder.castView(view, R.id.time_sign, "field 'timeSign'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign'");
    target.ivSign = finder.castView(view, R.id.iv_sign, "field 'ivSign'");
    view = finder.findRequiredView(source, R.id.popupwindow_calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.popupwindow_calendar, "field 'calendar'");
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.returnBack = null;
    target.timeSign = null;
    target.tvSign = null;
    target.ivSign = null;
    target.calendar = null;
  }
}
