/*
 * Binds ChildColumnsFragment's grid: inject finds the required view R.id.common_security_columns
 * in the source and casts it into childColumnsHgv, and reset sets that field back to null.
 */
package com.draverix.wlha.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.draverix.wlha.R;

public class ChildColumnsFragment$$ViewInjector<T extends ChildColumnsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_security_columns, "field 'childColumnsHgv'");
    target.childColumnsHgv = finder.castView(view, R.id.common_security_columns, "field 'childColumnsHgv'");
  }

  @Override public void reset(T target) {
    target.childColumnsHgv = null;
  }
}
