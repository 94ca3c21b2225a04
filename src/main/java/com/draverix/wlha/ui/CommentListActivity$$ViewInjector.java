/*
 * Binds views from CommentListActivity's layout to its fields and sends clicks on the back and
 * commit views to its OnClick method; reset clears those view fields. Each lookup is required, so
 * an id missing from the source makes inject fail rather than leave a field null. The description
 * strings name the field or method so that such a failure message points at it.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;

public class CommentListActivity$$ViewInjector<T extends com.draverix.wlha.ui.CommentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // Both click views share one handler method, and OnClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap on commit does not post the comment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in inject stay attached to
   * their views.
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
