/*
 * A Butter Knife injector that binds the activity's view fields to layout ids and wires the back
 * button's click. inject finds each required view in source, casts it to the field's type and
 * assigns it. reset nulls the same six fields so the target no longer holds those views.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class ShoppingMallConvertRecordActivity$$ViewInjector<T extends ShoppingMallConvertRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'OnClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // OnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshableView'");
    target.refreshableView = finder.castView(view, R.id.refreshable_view, "field 'refreshableView'");
    view = finder.findRequiredView(source, R.id.content_grid_view, "field 'exchangeRecordGV'");
    target.exchangeRecordGV = finder.castView(view, R.id.content_grid_view, "field 'exchangeRecordGV'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
    target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
  }

  @Override public void reset(T target) {
    target.returnBack = null;
    target.activityName = null;
    target.refreshableView = null;
    target.exchangeRecordGV = null;
    target.noData = null;
    target.processBar = null;
  }
}
