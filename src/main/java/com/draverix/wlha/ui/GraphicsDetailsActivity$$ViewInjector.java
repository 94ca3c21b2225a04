/*
 * Binds the news-details screen's views to the activity's fields with ButterKnife's Finder, which
 * finds each id in the source and casts it to the field's type. The back button is both stored in
 * a field and wired to OnClick(View). reset nulls the seven fields again, while the click listener
 * stays on the view.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class GraphicsDetailsActivity$$ViewInjector<T extends com.draverix.wlha.ui.GraphicsDetailsActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
        // One lookup serves both the field and the listener. The description names both, so a
        // missing view reports both uses.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'OnClick'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The view is passed through so that OnClick can switch on its id.
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
        target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = finder.findRequiredView(source, R.id.content_web, "field 'contentWeb'");
        target.contentWeb = finder.castView(view, R.id.content_web, "field 'contentWeb'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    /**
     * Clears all seven injected fields. The back button's listener is not removed.
     */
    @Override public void reset(T target) {
        target.topLayout = null;
        target.returnBack = null;
        target.activityName = null;
        target.img = null;
        target.commentLayout = null;
        target.contentWeb = null;
        target.refreshView = null;
    }
}
