/*
 * Binds the suggestion form's title text, commit button and image grid into
 * ComplainSuggestionAddActivity, sends return_back clicks to back() and take_photo clicks to
 * OnClick(), and on reset nulls the three stored views while leaving the listeners attached. The
 * commit button is only stored here; its click handler is set by the activity itself.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

/**
 * 发布建议
 */
public class ComplainSuggestionAddActivity$$ViewInjector<T extends ComplainSuggestionAddActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.commit, "field 'btnSubsmit'");
    target.btnSubsmit = finder.castView(view, R.id.commit, "field 'btnSubsmit'");
    view = finder.findRequiredView(source, R.id.photo_img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.photo_img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.return_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.back();
      }
    });
    // take_photo gets no field, only its click binding, which opens the picture source dialog.
    view = finder.findRequiredView(source, R.id.take_photo, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.OnClick();
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.activityName = null;
    target.btnSubsmit = null;
    target.imgLayout = null;
  }
}
