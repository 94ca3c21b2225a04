/*
 * Butter Knife injector that binds the activity's control bar and title text from the layout and
 * sends the back button's clicks to target.onClick(). inject looks up each view by id and fails
 * when one is missing. reset clears only the two view fields, not the click listener.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ReadilyShootInfoActivity$$ViewInjector<T extends ReadilyShootInfoActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.status_detail_controlbar, "field 'status_detail_controlbar'");
        target.status_detail_controlbar = finder.castView(view, R.id.status_detail_controlbar, "field 'status_detail_controlbar'");
        view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
        target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
        view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before its re-enable runnable has run
        // on the view, so rapid repeated taps reach target.onClick() once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onClick();
                    }
                });
    }

    @Override public void reset(T target) {
        target.status_detail_controlbar = null;
        target.tabName = null;
    }
}
