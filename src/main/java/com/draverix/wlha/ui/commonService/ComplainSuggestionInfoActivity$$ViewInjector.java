/*
 * Looks up the activity's views by id in a ButterKnife Finder source, assigns eight view fields on
 * the target and wires the back button to the target's onClick through a debouncing listener.
 * reset clears the same eight fields afterwards.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.widget.WrapHeightGridView;

public class ComplainSuggestionInfoActivity$$ViewInjector<T extends ComplainSuggestionInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails with the quoted description if the id is
    // absent from source. castView then casts the view to the field's declared type, so a
    // layout/field type mismatch fails here.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
    target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
    view = finder.findRequiredView(source, R.id.photo_img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.photo_img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tv_people'");
    target.tv_people = finder.castView(view, R.id.tv_people, "field 'tv_people'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    // The back button is only looked up, not stored in a field. Its DebouncingOnClickListener
    // ignores repeated taps in quick succession, so onClick (which finishes the activity) runs
    // once per burst.
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the eight stored fields are cleared; the click listener set on return_back stays on that
   * view.
   */
  @Override public void reset(T target) {
    target.tabName = null;
    target.imgLayout = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_people = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_end = null;
  }
}
