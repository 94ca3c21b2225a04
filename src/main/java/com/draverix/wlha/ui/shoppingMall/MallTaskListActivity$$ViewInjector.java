/*
 * Attaches MallTaskListActivity's layout views to its fields with ButterKnife's Finder, which
 * raises an error when a required id is absent. It wires two callbacks: an item click on list_view
 * forwards only the position to onItemClicK, and a debounced click on return_back goes to onClick.
 * reset nulls the five fields but leaves both listeners in place.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class MallTaskListActivity$$ViewInjector<T extends MallTaskListActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
		target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
		view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
		target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
		view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'onItemClicK'");
		target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				target.onItemClicK(position);
			}
		});
		view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
		target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
		view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
		target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
		// return_back gets no field here, only the listener, so reset does not touch it.
		view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

	}

	@Override
	public void reset(T target) {
		target.activityName = null;
		target.refreshView = null;
		target.itemLV = null;
		target.noData = null;
		target.progressBar = null;
	}
}
