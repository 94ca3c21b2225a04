/*
 * Binds RegistActivity's views and click handlers for ButterKnife. inject looks up each required
 * view in source by id and casts it into the matching field of target. It also attaches
 * DebouncingOnClickListener wrappers that pass taps on to the activity. reset later clears the
 * eight view fields. inject has to run before the activity reads any of them, and RegistActivity
 * reads topLayout as soon as onCreate sets its layout.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class RegistActivity$$ViewInjector<T extends RegistActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before view is
        // reassigned to the next id.
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every id used here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
        target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
        // regist_head_photo is both a field and a click target, so the same view first gets its
        // cast field and then its listener.
        view = finder.findRequiredView(source, R.id.regist_head_photo, "field 'headPhoto' and method 'OnClick'");
        target.headPhoto = finder.castView(view, R.id.regist_head_photo, "field 'headPhoto'");
        // The debouncing wrapper drops a second tap that arrives before the first one has been
        // handled, so a quick double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.regist_name, "field 'registName'");
        target.registName = finder.castView(view, R.id.regist_name, "field 'registName'");
        view = finder.findRequiredView(source, R.id.regist_identity, "field 'registIdentity'");
        target.registIdentity = finder.castView(view, R.id.regist_identity, "field 'registIdentity'");
        view = finder.findRequiredView(source, R.id.regist_place, "field 'registPlace'");
        target.registPlace = finder.castView(view, R.id.regist_place, "field 'registPlace'");
        view = finder.findRequiredView(source, R.id.regist_address, "field 'registAddress'");
        target.registAddress = finder.castView(view, R.id.regist_address, "field 'registAddress'");
        view = finder.findRequiredView(source, R.id.regist_address_1, "field 'registAddress_1'");
        target.registAddress_1 = finder.castView(view, R.id.regist_address_1, "field 'registAddress_1'");
        view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
        target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
        // return_back has no field, and its listener calls the no-argument onClick, which closes
        // the activity.
        view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick();
            }
        });
        // This and the next two ids share OnClick(View), which switches on the tapped view's id.
        view = finder.findRequiredView(source, R.id.login_btn, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.regist_address_layout, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.OnClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.regist_address_layout_1, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.tabName = null;
        target.headPhoto = null;
        target.registName = null;
        target.registIdentity = null;
        target.registPlace = null;
        target.registAddress = null;
        target.registAddress_1 = null;
        target.topLayout = null;
    }
}
