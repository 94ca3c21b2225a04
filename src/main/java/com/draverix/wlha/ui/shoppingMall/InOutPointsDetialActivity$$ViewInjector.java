/*
 * Binds the views of InOutPointsDetialActivity's layout to its fields and routes taps to its
 * onClick, through ButterKnife's Injector interface. inject looks up each id through the Finder,
 * which raises an error when a required view is absent, and casts it into the matching field. It
 * also gives four ids a debouncing click listener, and reset nulls the fields again. in_details
 * and out_details get only a listener and no field.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class InOutPointsDetialActivity$$ViewInjector<T extends InOutPointsDetialActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string appears only in the error raised when the view is missing or
		// cannot be cast to the field's type.
		view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
		target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
		// DebouncingOnClickListener ignores a tap that arrives before the previous one has been
		// handled, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
		target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
		view = finder.findRequiredView(source, R.id.details, "field 'pointsDetails' and method 'onClick'");
		target.pointsDetails = finder.castView(view, R.id.details, "field 'pointsDetails'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
		target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
		view = finder.findRequiredView(source, R.id.inout_details, "field 'inoutDetialsLV'");
		target.inoutDetialsLV = finder.castView(view, R.id.inout_details, "field 'inoutDetialsLV'");
		view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
		target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
		view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
		target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
		// No field receives this view; it is looked up only to attach the listener, so reset has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.in_details, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		view = finder.findRequiredView(source, R.id.out_details, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

	}

	@Override
	public void reset(T target) {
		// Only the field references are cleared; listeners set in inject stay on the views.
		target.returnBack = null;
		target.activityName = null;
		target.pointsDetails = null;
		target.refreshView = null;
		target.inoutDetialsLV = null;
		target.noData = null;
		target.processBar = null;
	}
}
