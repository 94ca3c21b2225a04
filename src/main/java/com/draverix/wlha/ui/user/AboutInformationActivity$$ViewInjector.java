/*
 * Binds the activity's views and click handlers through ButterKnife's Finder. inject looks up each
 * required view by id in the source, casts it into the matching field of the target and attaches
 * DebouncingOnClickListener wrappers that call the target's handler methods. reset clears the
 * injected fields again. The target's fields and handler methods must be visible from this
 * package, because they are read and written directly here.
 */
package com.draverix.wlha.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.CircleImageView;

/**
 * The type parameter lets the same injector serve AboutInformationActivity and any subclass of it.
 */
public class AboutInformationActivity$$ViewInjector<T extends AboutInformationActivity>
    implements ButterKnife.Injector<T> {

  /**
   * The single local view is reused for every lookup, so each setOnClickListener call must come
   * straight after the findRequiredView call for its own id. The description strings only label
   * the field or method in the error findRequiredView reports when an id is missing from the
   * source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.ivHeaderPic, "field 'headPhoto' and method 'onClick'");
    target.headPhoto = finder.castView(view, R.id.ivHeaderPic, "field 'headPhoto'");
    // The debouncing wrapper drops repeated clicks that arrive before the first one has been
    // handled, so one tap cannot open two dialogs or pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.about_phone, "field 'aboutPhone' and method 'onClick'");
    target.aboutPhone = finder.castView(view, R.id.about_phone, "field 'aboutPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.about_department, "field 'aboutDep' and method 'onClick'");
    target.aboutDep = finder.castView(view, R.id.about_department, "field 'aboutDep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.about_identity, "field 'aboutIdentity'");
    target.aboutIdentity = finder.castView(view, R.id.about_identity, "field 'aboutIdentity'");
    view = finder.findRequiredView(source, R.id.my_address, "field 'myAddress' and method 'onClick'");
    target.myAddress = finder.castView(view, R.id.my_address, "field 'myAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.my_address_tv, "field 'myAddress_tv'");
    target.myAddress_tv = finder.castView(view, R.id.my_address_tv, "field 'myAddress_tv'");
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // This button is the only injected view whose click goes to deleteCache instead of the shared
    // onClick dispatcher.
    view = finder.findRequiredView(source, R.id.subsmit, "field 'subsmitBtn' and method 'deleteCache'");
    target.subsmitBtn = finder.castView(view, R.id.subsmit, "field 'subsmitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.deleteCache();
        }
      });
    // The views bound from here on have no field in the target, only a click listener.
    view = finder.findRequiredView(source, R.id.return_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.my_place, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // This row carries the click for the ID number, while about_identity above is bound as a plain
    // text field without a listener.
    view = finder.findRequiredView(source, R.id.rl_about_identity, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the nine injected fields are nulled. Listeners already set stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.headPhoto = null;
    target.aboutPhone = null;
    target.aboutDep = null;
    target.aboutIdentity = null;
    target.myAddress = null;
    target.myAddress_tv = null;
    target.changePassword = null;
    target.subsmitBtn = null;
  }
}
