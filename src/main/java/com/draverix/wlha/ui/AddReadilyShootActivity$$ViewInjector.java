/*
 * Binds the views and click handlers of AddReadilyShootActivity to its annotated members. inject
 * looks up each required view by resource id in source, casts it into the matching target field,
 * and attaches listeners that call back() and OnClick(). reset clears the same six fields so the
 * activity no longer holds those views.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.widget.WrapHeightGridView;

public class AddReadilyShootActivity$$ViewInjector<T extends AddReadilyShootActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. Binding stops there instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.big_type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.big_type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.event_address, "field 'eventAddress'");
    target.eventAddress = finder.castView(view, R.id.event_address, "field 'eventAddress'");
    view = finder.findRequiredView(source, R.id.event_details, "field 'eventDetails'");
    target.eventDetails = finder.castView(view, R.id.event_details, "field 'eventDetails'");
    view = finder.findRequiredView(source, R.id.subsmit, "field 'btnSubsmit'");
    target.btnSubsmit = finder.castView(view, R.id.subsmit, "field 'btnSubsmit'");
    view = finder.findRequiredView(source, R.id.photo_img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.photo_img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'back'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.take_photo, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.OnClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners that inject installed stay attached to their views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.typeName = null;
    target.eventAddress = null;
    target.eventDetails = null;
    target.btnSubsmit = null;
    target.imgLayout = null;
  }
}
