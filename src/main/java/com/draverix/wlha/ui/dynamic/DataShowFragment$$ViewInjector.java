/*
 * Binds DataShowFragment's two views: inject finds the required views R.id.data_show_hgv and
 * R.id.data_show_hlv in the source and assigns dataShowHGV and dataShowHLV, and reset clears both
 * fields.
 */
package com.draverix.wlha.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.draverix.wlha.R;

public class DataShowFragment$$ViewInjector<T extends DataShowFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_show_hgv, "field 'dataShowHGV'");
    target.dataShowHGV = finder.castView(view, R.id.data_show_hgv, "field 'dataShowHGV'");
    view = finder.findRequiredView(source, R.id.data_show_hlv, "field 'dataShowHLV'");
    target.dataShowHLV = finder.castView(view, R.id.data_show_hlv, "field 'dataShowHLV'");
  }

  @Override public void reset(T target) {
    target.dataShowHGV = null;
    target.dataShowHLV = null;
  }
}
