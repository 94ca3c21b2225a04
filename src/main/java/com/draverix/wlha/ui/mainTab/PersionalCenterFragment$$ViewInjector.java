/*
 * Butter Knife injector that binds the view fields of PersionalCenterFragment from a layout and
 * connects three of those views to its onClick. For each id, inject calls findRequiredView, which
 * fails with the given description if the id is missing, casts the view to the field's type and
 * stores it. user_photo, tv_score and my_hd also receive a DebouncingOnClickListener that forwards
 * to target.onClick. reset sets to null every field that inject assigns.
 */
package com.draverix.wlha.ui.mainTab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.CircleImageView;

public class PersionalCenterFragment$$ViewInjector<T extends PersionalCenterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings appear only in the error raised when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'onClick'");
    target.userPhoto = finder.castView(view, R.id.user_photo, "field 'userPhoto'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, then passes
    // the view to target.onClick, which chooses an action by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.about_user, "field 'userName'");
    target.userName = finder.castView(view, R.id.about_user, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onClick'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.my_hd, "field 'tvAcount' and method 'onClick'");
    target.tvAcount = finder.castView(view, R.id.my_hd, "field 'tvAcount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.lin_layout, "field 'linLayout'");
    target.linLayout = finder.castView(view, R.id.lin_layout, "field 'linLayout'");
  }

  /**
   * After reset, any use of these fields in the fragment throws NullPointerException until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.topLayout = null;
    target.returnBack = null;
    target.userPhoto = null;
    target.userName = null;
    target.tvScore = null;
    target.tvAcount = null;
    target.tabName = null;
    target.linLayout = null;
  }
}
