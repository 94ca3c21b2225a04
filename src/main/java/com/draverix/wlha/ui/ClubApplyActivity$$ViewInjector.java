/*
 * Binds the sign-up screen's views to ClubApplyActivity fields: inject finds each id in source,
 * casts it into its field and routes clicks on return_back and commit_tv to the target's OnClick,
 * while reset nulls the stored view fields.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ClubApplyActivity$$ViewInjector<T extends ClubApplyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id, so every listed
    // view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'OnClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
    // double tap does not send two calls to OnClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(
            view
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameET'");
    target.nameET = finder.castView(view, R.id.name_et, "field 'nameET'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phone_et, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.reason_et, "field 'reasonET'");
    target.reasonET = finder.castView(view, R.id.reason_et, "field 'reasonET'");
    // commit_tv is looked up only to attach the listener; no field holds it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(
            view
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.returnBack = null;
    target.activityName = null;
    target.nameET = null;
    target.phoneET = null;
    target.reasonET = null;
  }
}
