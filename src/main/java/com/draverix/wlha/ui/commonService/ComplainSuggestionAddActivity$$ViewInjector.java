package com.draverix.wlha.ui.commonService;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.widget.WrapHeightGridView;

/**
 * 发布建议
 */
public class ComplainSuggestionAddActivity$$ViewInjector<T extends ComplainSuggestionAddActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = ((TextView)finder.castView(view, R.id.tab_name, "field 'activityName'"));
    view = (View)finder.findRequiredView(source, R.id.commit, "field 'btnSubsmit'");
    target.btnSubsmit = ((Button)finder.castView(view, R.id.commit, "field 'btnSubsmit'"));
    view = (View)finder.findRequiredView(source, R.id.photo_img_layout, "field 'imgLayout'");
    target.imgLayout = ((WrapHeightGridView)finder.castView(view, R.id.photo_img_layout, "field 'imgLayout'"));
    view = (View)finder.findRequiredView(source, R.id.return_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.back();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.take_photo, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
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
