/*
 * Binds views from addressSelectorActivity's layout into its fields and sends their events back to
 * it. inject finds each id in source through finder, casts it and stores it on target. city_1 and
 * return_back get click listeners and lv_department_1 gets an item listener; the other headings
 * and lists are only assigned. reset nulls the nine view fields.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

/**
 * Implementing ButterKnife.Injector lets ButterKnife call inject and reset for an
 * addressSelectorActivity or any subclass.
 */
public class addressSelectorActivity$$ViewInjector<T extends addressSelectorActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent and puts the quoted text in the message,
		// so each of these views must exist in the layout.
		view = finder.findRequiredView(source, R.id.tab_name, "field 'tab_name'");
		target.tab_name = finder.castView(view, R.id.tab_name, "field 'tab_name'");
		view = finder.findRequiredView(source, R.id.city_1, "field 'cityName_1' and method 'onClick'");
		target.cityName_1 = finder.castView(view, R.id.city_1, "field 'cityName_1'");
		// The debouncing listener drops a second click that follows in quick succession, so a
		// double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.city_2, "field 'cityName_2'");
		target.cityName_2 = finder.castView(view, R.id.city_2, "field 'cityName_2'");
		view = finder.findRequiredView(source, R.id.city_3, "field 'cityName_3'");
		target.cityName_3 = finder.castView(view, R.id.city_3, "field 'cityName_3'");
		view = finder.findRequiredView(source, R.id.city_4, "field 'cityName_4'");
		target.cityName_4 = finder.castView(view, R.id.city_4, "field 'cityName_4'");
		view = finder.findRequiredView(source, R.id.lv_department_1, "field 'lvChose_1' and method 'onItemClick'");
		target.lvChose_1 = finder.castView(view, R.id.lv_department_1, "field 'lvChose_1'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				target.onItemClick(parent, view, position, id);
			}
		});
		view = finder.findRequiredView(source, R.id.lv_department_2, "field 'lvChose_2'");
		target.lvChose_2 = finder.castView(view, R.id.lv_department_2, "field 'lvChose_2'");
		view = finder.findRequiredView(source, R.id.lv_department_3, "field 'lvChose_3'");
		target.lvChose_3 = finder.castView(view, R.id.lv_department_3, "field 'lvChose_3'");
		view = finder.findRequiredView(source, R.id.lv_department_4, "field 'lvChose_4'");
		target.lvChose_4 = finder.castView(view, R.id.lv_department_4, "field 'lvChose_4'");
		view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				// return_back goes to the no-argument onClick, not to the overload taking a View
				// that city_1 uses.
				target.onClick();
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only fields are cleared; the listeners set in inject stay on the views.
		target.tab_name = null;
		target.cityName_1 = null;
		target.cityName_2 = null;
		target.cityName_3 = null;
		target.cityName_4 = null;
		target.lvChose_1 = null;
		target.lvChose_2 = null;
		target.lvChose_3 = null;
		target.lvChose_4 = null;
	}
}
