/*
 * ButterKnife injector for AddDeclareActivity. inject looks up each required view in the source,
 * casts it to the target field's type and assigns it, then wires return_back to the activity's
 * no-argument onClick through a debouncing listener; reset clears the view fields again. The
 * string arguments only name the field or method in the error raised when a view is missing or has
 * the wrong type.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class AddDeclareActivity$$ViewInjector<T extends com.draverix.wlha.ui.commonService.AddDeclareActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the layout in use must contain every
        // id looked up below.
        view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
        target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
        view = finder.findRequiredView(source, R.id.one_type_name, "field 'bigTypeName'");
        target.bigTypeName = finder.castView(view, R.id.one_type_name, "field 'bigTypeName'");
        view = finder.findRequiredView(source, R.id.one_type_layout, "field 'bigTypeLayout'");
        target.bigTypeLayout = finder.castView(view, R.id.one_type_layout, "field 'bigTypeLayout'");
        view = finder.findRequiredView(source, R.id.two_type_name, "field 'twoTypeName'");
        target.twoTypeName = finder.castView(view, R.id.two_type_name, "field 'twoTypeName'");
        view = finder.findRequiredView(source, R.id.two_type_layout, "field 'twoTypeLayout'");
        target.twoTypeLayout = finder.castView(view, R.id.two_type_layout, "field 'twoTypeLayout'");
        view = finder.findRequiredView(source, R.id.declare_title, "field 'declareTitle'");
        target.declareTitle = finder.castView(view, R.id.declare_title, "field 'declareTitle'");
        view = finder.findRequiredView(source, R.id.declare_phone, "field 'declarePhone'");
        target.declarePhone = finder.castView(view, R.id.declare_phone, "field 'declarePhone'");
        view = finder.findRequiredView(source, R.id.declare_details, "field 'declareDetails'");
        target.declareDetails = finder.castView(view, R.id.declare_details, "field 'declareDetails'");
        view = finder.findRequiredView(source, R.id.subsmit, "field 'subsmit'");
        target.subsmit = finder.castView(view, R.id.subsmit, "field 'subsmit'");
        // No field is kept for return_back; the view only receives the listener, which ignores the
        // clicked view and calls onClick().
        view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.onClick();
                    }
                });
    }

    /**
     * Only the fields are nulled; the return_back click listener stays attached.
     */
    @Override public void reset(T target) {
        target.tabName = null;
        target.bigTypeName = null;
        target.bigTypeLayout = null;
        target.twoTypeName = null;
        target.twoTypeLayout = null;
        target.declareTitle = null;
        target.declarePhone = null;
        target.declareDetails = null;
        target.subsmit = null;
    }
}
