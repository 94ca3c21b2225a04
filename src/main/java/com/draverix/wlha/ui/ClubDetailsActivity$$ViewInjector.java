/*
 * Wires ClubDetailsActivity's views from a layout source into its annotated fields. inject looks
 * up each view by id, casts it into the matching field, and attaches debounced click listeners.
 * These route taps on the apply view, the comment view and the back view to the single
 * target.OnClick, which tells them apart by view id. reset clears the fields afterwards.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ClubDetailsActivity$$ViewInjector<T extends com.draverix.wlha.ui.ClubDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.title, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.publish_time, "field 'publishTimeTV'");
    target.publishTimeTV = finder.castView(view, R.id.publish_time, "field 'publishTimeTV'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // One lookup serves both the field assignment and the click listener, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.club_apply_tv, "field 'clubApplyTV' and method 'OnClick'");
    target.clubApplyTV = finder.castView(view, R.id.club_apply_tv, "field 'clubApplyTV'");
    // The debouncing listener keeps rapid repeated taps from calling OnClick several times for one
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
      target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.club_comment_tv, "field 'clubCommentsTV' and method 'OnClick'");
    target.clubCommentsTV = finder.castView(view, R.id.club_comment_tv, "field 'clubCommentsTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
      target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.club_layout, "field 'clubLayout'");
    target.clubLayout = finder.castView(view, R.id.club_layout, "field 'clubLayout'");
    view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
    target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The back view gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View view
      ) {
      target.OnClick(view);
      }
    });
  }

  /**
   * Only the fields are nulled, and the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.titleTV = null;
    target.publishTimeTV = null;
    target.img = null;
    target.clubApplyTV = null;
    target.clubCommentsTV = null;
    target.clubLayout = null;
    target.contentWeb = null;
    target.refreshView = null;
  }
}
