/*
 * Binds the job detail screen's views into CommunityOfferDetailsActivity fields and wires its
 * clicks, then clears those fields on reset. inject looks up each view id in source through the
 * finder and casts it to the field's declared type. The phone number text and the return_back
 * button both send clicks to the single target.OnClick, which tells them apart by view id. reset
 * only nulls the fields, so the click listeners stay attached to their views.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;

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
    // findRequiredView fails with an error that includes the description string when the id is not
    // in the layout, so every id listed here must exist in the inflated layout before inject runs.
    View view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.position_salary_tv, "field 'positionSalaryTv'");
    target.positionSalaryTv = finder.castView(view, R.id.position_salary_tv, "field 'positionSalaryTv'");
    view = finder.findRequiredView(source, R.id.education_background_tv, "field 'educationBackgroundTv'");
    target.educationBackgroundTv = finder.castView(view, R.id.education_background_tv, "field 'educationBackgroundTv'");
    view = finder.findRequiredView(source, R.id.work_age_tv, "field 'workAgeTv'");
    target.workAgeTv = finder.castView(view, R.id.work_age_tv, "field 'workAgeTv'");
    view = finder.findRequiredView(source, R.id.position_address_tv, "field 'positionAddressTv'");
    target.positionAddressTv = finder.castView(view, R.id.position_address_tv, "field 'positionAddressTv'");
    // The description names both a field and a method because this one view is both stored in
    // phoneTv and given a click handler.
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'OnClick'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on the phone line opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.descript_position_webview, "field 'contentWeb'");
    target.contentWeb = finder.castView(view, R.id.descript_position_webview, "field 'contentWeb'");
    view = finder.findRequiredView(source, R.id.position_job_name, "field 'positionJobName'");
    target.positionJobName = finder.castView(view, R.id.position_job_name, "field 'positionJobName'");
    view = finder.findRequiredView(source, R.id.position_job_time, "field 'positionJobTime'");
    target.positionJobTime = finder.castView(view, R.id.position_job_time, "field 'positionJobTime'");
    view = finder.findRequiredView(source, R.id.position_company_name_details, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.position_company_name_details, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.position_nums_tv, "field 'positionNumsTv'");
    target.positionNumsTv = finder.castView(view, R.id.position_nums_tv, "field 'positionNumsTv'");
    view = finder.findRequiredView(source, R.id.company_scale_tv, "field 'companyScaleTv'");
    target.companyScaleTv = finder.castView(view, R.id.company_scale_tv, "field 'companyScaleTv'");
    view = finder.findRequiredView(source, R.id.company_nature_tv, "field 'companyNatureTv'");
    target.companyNatureTv = finder.castView(view, R.id.company_nature_tv, "field 'companyNatureTv'");
    view = finder.findRequiredView(source, R.id.industry_types_tv, "field 'positionTypeTv'");
    target.positionTypeTv = finder.castView(view, R.id.industry_types_tv, "field 'positionTypeTv'");
    // return_back gets only a click binding and no field, which is why reset has no line for it.
    view = finder.findRequiredView(source, R.id.return_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void reset(T target)
  {
    // Nulling the references lets the activity drop its views; any use of these fields after reset
    // and before another inject would hit a null.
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
