/*
 * Binds the address screen's views to the activity's fields by resource id, and sends clicks on
 * the back, change and save views to the activity's single onClick handler. inject can only
 * succeed once the layout holding these ids is in place, and reset clears the same fields later.
 */
package com.draverix.wlha.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class AddRecieverAddressActivity$$ViewInjector<T extends AddRecieverAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source; the same
    // view then receives both the field and a click listener.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so one tap reaches onClick once;
    // onClick tells the three views apart by their ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    // The title and the three entry fields are bound without listeners.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.recevie_address, "field 'recevieAddress'");
    target.recevieAddress = finder.castView(view, R.id.recevie_address, "field 'recevieAddress'");
    view = finder.findRequiredView(source, R.id.recevie_name, "field 'recevieName'");
    target.recevieName = finder.castView(view, R.id.recevie_name, "field 'recevieName'");
    view = finder.findRequiredView(source, R.id.recevie_tel, "field 'recevieTel'");
    target.recevieTel = finder.castView(view, R.id.recevie_tel, "field 'recevieTel'");
    view = finder.findRequiredView(source, R.id.change_address, "field 'change_address' and method 'onClick'");
    target.change_address = finder.castView(view, R.id.change_address, "field 'change_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'onClick'");
    target.save_address = finder.castView(view, R.id.save_address, "field 'save_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.returnBack = null;
    target.activityName = null;
    target.recevieAddress = null;
    target.recevieName = null;
    target.recevieTel = null;
    target.change_address = null;
    target.save_address = null;
  }
}
