/*
 * ButterKnife injector that binds the comment screen's views into ClubCommentListActivity fields
 * and wires up its back and submit buttons. inject looks up each view id in source through the
 * finder and casts it to the field's type. reset clears the same six field references.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.draverix.wlha.R;

public class ClubCommentListActivity$$ViewInjector<T extends com.draverix.wlha.ui.ClubCommentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, so every bound id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentListLV'");
    target.commentListLV = finder.castView(view, R.id.comment_list, "field 'commentListLV'");
    view = finder.findRequiredView(source, R.id.comment_content_et, "field 'commentContentET'");
    target.commentContentET = finder.castView(view, R.id.comment_content_et, "field 'commentContentET'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    // Both click handlers call the same OnClick method, which tells the two buttons apart by view
    // id. The debouncing listener drops clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in inject stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.refreshView = null;
    target.commentListLV = null;
    target.commentContentET = null;
    target.noData = null;
    target.progressBar = null;
  }
}
