/*
 * Binds the views of the InteractDetailsActivity layout into the activity's fields and routes
 * their clicks to its OnClick method. inject looks up each required view by id through the Finder
 * and casts it into the matching field. For clickable ids it also attaches a
 * DebouncingOnClickListener that calls target.OnClick. reset sets the same fields back to null.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.PullToRefreshView;

/**
 * T is bounded by InteractDetailsActivity, so the fields and OnClick are assigned and called
 * directly; those members therefore cannot be private in the activity.
 */
public class InteractDetailsActivity$$ViewInjector<T extends InteractDetailsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup, and each listener is attached to the view
        // just found before the variable is reassigned, so the order of lookup, cast and listener
        // matters.
        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method so the failure message points at this binding.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'OnClick'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
        target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
        view = finder.findRequiredView(source, R.id.title, "field 'titleTV'");
        target.titleTV = finder.castView(view, R.id.title, "field 'titleTV'");
        view = finder.findRequiredView(source, R.id.publish_time, "field 'publishTimeTV'");
        target.publishTimeTV = finder.castView(view, R.id.publish_time, "field 'publishTimeTV'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.share_tv, "field 'shareTV'");
        target.shareTV = finder.castView(view, R.id.share_tv, "field 'shareTV'");
        view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTV'");
        target.commentTV = finder.castView(view, R.id.comment_tv, "field 'commentTV'");
        view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTV'");
        target.agreeTV = finder.castView(view, R.id.agree_tv, "field 'agreeTV'");
        view = finder.findRequiredView(source, R.id.agree_move_tv, "field 'agreeMoveTV'");
        target.agreeMoveTV = finder.castView(view, R.id.agree_move_tv, "field 'agreeMoveTV'");
        view = finder.findRequiredView(source, R.id.participate_in_question, "field 'participateInQuestion' and method 'OnClick'");
        target.participateInQuestion = finder.castView(view, R.id.participate_in_question, "field 'participateInQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
        target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        // share, comment and agree are bound for clicks only; no field holds them, so reset has
        // nothing to clear for these ids.
        view = finder.findRequiredView(source, R.id.share, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.agree, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.returnBack = null;
        target.activityName = null;
        target.titleTV = null;
        target.publishTimeTV = null;
        target.img = null;
        target.shareTV = null;
        target.commentTV = null;
        target.agreeTV = null;
        target.agreeMoveTV = null;
        target.participateInQuestion = null;
        target.commentLayout = null;
        target.contentWeb = null;
        target.refreshView = null;
    }
}
