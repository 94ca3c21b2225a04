/*
 * Shows one community job posting. onCreate reads the posting id from the launching intent's
 * extras under "id" and asks homeApi for its details. When the reply arrives it is kept in
 * positionDetail, and setViewText fills the text views and loads the description into a WebView.
 * The phone click handler works only from the text that setViewText put into phoneTv.
 */
package com.draverix.wlha.ui.commonService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.CommunityPositionDetailReq;
import com.draverix.wlha.net.home.module.CommunityPositionDetailRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.HttpUtil;

import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;

public class CommunityOfferDetailsActivity extends ProjBaseActivity{

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.position_salary_tv)
    TextView positionSalaryTv;
    @InjectView(R.id.education_background_tv)
    TextView educationBackgroundTv;
    @InjectView(R.id.work_age_tv)
    TextView workAgeTv;
    @InjectView(R.id.position_address_tv)
    TextView positionAddressTv;
    @InjectView(R.id.phone_tv)
    TextView phoneTv;
    @InjectView(R.id.descript_position_webview)
    WebView contentWeb;//职位描述
    @InjectView(R.id.position_job_name)
    TextView positionJobName;//职位名称
    @InjectView(R.id.position_job_time)
    TextView positionJobTime;//发布时间
    @InjectView(R.id.position_company_name_details)
    TextView companyName;//公司名称
    @InjectView(R.id.position_nums_tv)
    TextView positionNumsTv;//招聘人数
    @InjectView(R.id.company_scale_tv)
    TextView companyScaleTv;//公司规模
    @InjectView(R.id.company_nature_tv)
    TextView companyNatureTv;//公司性质
    @InjectView(R.id.industry_types_tv)
    TextView positionTypeTv;//职位类型
    @Inject
    HomeApi homeApi;

    /**
     * Null until the detail request returns; it is assigned just before setViewText runs, and
     * setViewText reads it for every view.
     */
    CommunityPositionDetailRes positionDetail;

    @OnClick({R.id.return_back,R.id.phone_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.return_back:
                finish();
                break;
            case R.id.phone_tv:
                // The label "联系电话：" that setViewText writes in front of the number has no digits,
                // so removing every non-digit leaves only the number: "联系电话：0571-8888 6666"
                // becomes "057188886666".
                String strPhone = phoneTv.getText().toString().trim();

                // 只保留数字
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                strPhone = p.matcher(strPhone).replaceAll("").trim();

                // An empty result means the shown text had no digits, so no dialer is opened.
                if (!strPhone.equals("")) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call. A failure to start it, such as no app handling
                        // tel: links, is caught and printed.
                        Intent intentCallPhone = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + strPhone));
                        startActivity(intentCallPhone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws when a window
        // feature is requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_offer_details);

        initView();
        getCommunityOfferDetail(getIntent().getExtras().getString("id"));

    }

    private void initView(){
        activityName.setText("就职详情");
    }

    /**
     * onErrorResumeNext swaps any error for an empty stream, so on failure the subscribe lambda
     * never runs and the screen stays unfilled with no message.
     */
    public void getCommunityOfferDetail(String id) {
        CommunityPositionDetailReq detailReq = new CommunityPositionDetailReq.Builder()
                .setPosition_id(id)
                .build();
        homeApi.getCommunityPositionDetail(detailReq, null).onErrorResumeNext(Observable.<CommunityPositionDetailRes>empty()).subscribe((res)->{
            positionDetail=res;
            setViewText();
        });
    }

    private void setViewText(){
        positionJobName.setText(positionDetail.position_jobname);
        positionJobTime.setText("发布时间: "+positionDetail.createTime);
        // A salary of "0" is shown as negotiable (面议); any other value gets the currency unit
        // appended, so "3000" shows as "3000元".
        positionSalaryTv.setText("0".equals(positionDetail.position_salary)?"面议":positionDetail.position_salary + "元");
        companyName.setText(positionDetail.position_recruitmentCompany);
        positionAddressTv.setText(positionDetail.position_address);
        // Html.fromHtml draws the label in the view's own color and the value in #323232; values
        // are inserted as they are, so any markup in them is rendered too.
        positionNumsTv.setText(Html.fromHtml("招聘人数：<font color = '#323232'>" + positionDetail.number + "</font>"));
        educationBackgroundTv.setText(Html.fromHtml("学历要求：<font color = '#323232'>" + positionDetail.education_background + "</font>"));
        workAgeTv.setText(Html.fromHtml("工作经验：<font color = '#323232'>" + positionDetail.work_age + "年</font>"));
        phoneTv.setText(Html.fromHtml("联系电话：<font color = '#323232'>" + positionDetail.phone + "</font>"));
        companyScaleTv.setText(Html.fromHtml("公司规模：<font color = '#323232'>" + positionDetail.company_scale + "</font>"));
        companyNatureTv.setText(Html.fromHtml("公司性质：<font color = '#323232'>" + positionDetail.company_nature + "</font>"));
        positionTypeTv.setText(Html.fromHtml("职位类型：<font color = '#323232'>" + positionDetail.industry_types + "</font>"));

        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setLoadWithOverviewMode(true);

        // An empty descript_url loads a bundled placeholder page from the assets; otherwise the
        // path is appended to Config.IMG_URL, so "a/b.html" is loaded from Config.IMG_URL +
        // "a/b.html".
        if(positionDetail.descript_url.equals("")){
            contentWeb.loadUrl("file:///android_asset/no_page.html");
        }else{
            HttpUtil.loadUrl(contentWeb, Config.IMG_URL + positionDetail.descript_url);
        }

    }

}
