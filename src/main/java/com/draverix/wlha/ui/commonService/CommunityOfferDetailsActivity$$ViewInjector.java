package com.draverix.wlha.ui.commonService;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

/**
 * 就职详情
 */
public class CommunityOfferDetailsActivity$$ViewInjector<T extends CommunityOfferDetailsActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = ((TextView)finder.castView(view, R.id.tab_name, "field 'activityName'"));
    view = (View)finder.findRequiredView(source, R.id.position_salary_tv, "field 'positionSalaryTv'");
    target.positionSalaryTv = ((TextView)finder.castView(view, R.id.position_salary_tv, "field 'positionSalaryTv'"));
    view = (View)finder.findRequiredView(source, R.id.education_background_tv, "field 'educationBackgroundTv'");
    target.educationBackgroundTv = ((TextView)finder.castView(view, R.id.education_background_tv, "field 'educationBackgroundTv'"));
    view = (View)finder.findRequiredView(source, R.id.work_age_tv, "field 'workAgeTv'");
    target.workAgeTv = ((TextView)finder.castView(view, R.id.work_age_tv, "field 'workAgeTv'"));
    view = (View)finder.findRequiredView(source, R.id.position_address_tv, "field 'positionAddressTv'");
    target.positionAddressTv = ((TextView)finder.castView(view, R.id.position_address_tv, "field 'positionAddressTv'"));
    view = (View)finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'OnClick'");
    target.phoneTv = ((TextView)finder.castView(view, R.id.phone_tv, "field 'phoneTv'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.descript_position_webview, "field 'contentWeb'");
    target.contentWeb = ((WebView)finder.castView(view, R.id.descript_position_webview, "field 'contentWeb'"));
    view = (View)finder.findRequiredView(source, R.id.position_job_name, "field 'positionJobName'");
    target.positionJobName = ((TextView)finder.castView(view, R.id.position_job_name, "field 'positionJobName'"));
    view = (View)finder.findRequiredView(source, R.id.position_job_time, "field 'positionJobTime'");
    target.positionJobTime = ((TextView)finder.castView(view, R.id.position_job_time, "field 'positionJobTime'"));
    view = (View)finder.findRequiredView(source, R.id.position_company_name_details, "field 'companyName'");
    target.companyName = ((TextView)finder.castView(view, R.id.position_company_name_details, "field 'companyName'"));
    view = (View)finder.findRequiredView(source, R.id.position_nums_tv, "field 'positionNumsTv'");
    target.positionNumsTv = ((TextView)finder.castView(view, R.id.position_nums_tv, "field 'positionNumsTv'"));
    view = (View)finder.findRequiredView(source, R.id.company_scale_tv, "field 'companyScaleTv'");
    target.companyScaleTv = ((TextView)finder.castView(view, R.id.company_scale_tv, "field 'companyScaleTv'"));
    view = (View)finder.findRequiredView(source, R.id.company_nature_tv, "field 'companyNatureTv'");
    target.companyNatureTv = ((TextView)finder.castView(view, R.id.company_nature_tv, "field 'companyNatureTv'"));
    view = (View)finder.findRequiredView(source, R.id.industry_types_tv, "field 'positionTypeTv'");
    target.positionTypeTv = ((TextView)finder.castView(view, R.id.industry_types_tv, "field 'positionTypeTv'"));
    view = (View)finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void reset(T target)
  {
    target.activityName = null;
    target.positionSalaryTv = null;
    target.educationBackgroundTv = null;
    target.workAgeTv = null;
    target.positionAddressTv = null;
    target.phoneTv = null;
    target.contentWeb = null;
    target.positionJobName = null;
    target.positionJobTime = null;
    target.companyName = null;
    target.positionNumsTv = null;
    target.companyScaleTv = null;
    target.companyNatureTv = null;
    target.positionTypeTv = null;
  }
}
