/*
 * Shows one club activity from intent extras: title, publish time, image and an HTML page, with
 * buttons to sign up, cancel a sign-up, or open comments. applyStatus drives the apply button. It
 * starts from the "overdue" extra, then the server's check-sign-up answer updates it, and later
 * cancel responses and results from the apply screen change it again. isRef records that comments
 * or sign-up changed, so going back returns NEED_REF to the caller. onCreate sets the layout and
 * then calls init, which reads the extras before issuing the sign-up check.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.common.module.CancelSignUpReq;
import com.draverix.wlha.net.common.module.CancelSignUpRes;
import com.draverix.wlha.net.common.module.CheckSignUpReq;
import com.draverix.wlha.net.common.module.CheckSignUpRes;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManInfoRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.HttpUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;

public class ClubDetailsActivity extends ProjBaseActivity {

    private final String TAG = ClubDetailsActivity.class.getCanonicalName();
    /**
     * Set whenever a child screen reports a change, and read on back to decide whether the caller
     * must refresh.
     */
    private boolean isRef = false;
    /**
     * 0 means the user can sign up, 1 means already signed up (tapping cancels), and 2 means
     * expired (tapping does nothing).
     */
    private int applyStatus = 0;

    @Inject
    FunctionApi functionApi;

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.title)
    TextView titleTV;
    @InjectView(R.id.publish_time)
    TextView publishTimeTV;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.club_apply_tv)
    TextView clubApplyTV;
    @InjectView(R.id.club_comment_tv)
    TextView clubCommentsTV;
    @InjectView(R.id.club_layout)
    LinearLayout clubLayout;
    @InjectView(R.id.content_web)
    WebView contentWeb;

    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;

    /**
     * Holds the intent extras read in init; id is later sent with the sign-up check, cancel and
     * comment-list requests.
     */
    class Info {
        String nodeId, title, img_url, publish_time, web_url, id;
        Byte type;
    }

    Info info = new Info();
    private String commentsNum;
    PicManInfoRes picManInfoRes;

    @OnClick({R.id.club_comment_tv, R.id.club_apply_tv, R.id.return_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                if (isRef) {
                    setResult(ConstantValue.NEED_REF, new Intent());
                }

                finish();
                break;
            case R.id.club_comment_tv:
                // The current count goes to the comment list, and an updated count comes back
                // through onActivityResult.
                Intent intent = new Intent(activity, ClubCommentListActivity.class);
                intent.putExtra("activityId", info.id);
                intent.putExtra("commentsNum", commentsNum);
                startActivityForResult(intent, 0);
                break;
            case R.id.club_apply_tv:
                // With status 0 the apply screen opens only when an id exists; status 1 sends a
                // cancel request, and status 2 matches neither branch.
                if (applyStatus == 0) {
                    if (Tools.stringIsValid(info.id)) {
                        Intent applyIntent = new Intent(activity, ClubApplyActivity.class);
                        applyIntent.putExtra("activityId", info.id);
                        startActivityForResult(applyIntent, 0);
                    }
                } else if (applyStatus == 1) {
                    cancleSignUp();
                }

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRef) {
                setResult(ConstantValue.NEED_REF, new Intent());
            }

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, because both child screens are started with request code 0
        // and only the result tells them apart.
        switch (resultCode) {
            case ConstantValue.NEED_REF:
                commentsNum = data.getStringExtra("commentsNum");
                // For example "0" shows a plain "评论", while "5" shows "评论(5)".
                if ("0".equals(commentsNum)) {
                    clubCommentsTV.setText("评论");
                } else {
                    clubCommentsTV.setText("评论(" + commentsNum + ")");
                }

                isRef = true;
                break;
            // The apply screen reporting success flips the button to cancel mode locally, with no
            // new server check.
            case ConstantValue.NEED_REF_STATUS:
                clubApplyTV.setText("取消报名");
                applyStatus = 1;
                isRef = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_graphics_details);

        init();
    }

    public void init() {

        activityName.setText(getIntent().getStringExtra("app_title"));
        // A missing "type" extra defaults to 0.
        info.type = getIntent().getByteExtra("type", (byte) 0);
        info.id = getIntent().getStringExtra("id");
        info.title = getIntent().getStringExtra("title");
        info.img_url = getIntent().getStringExtra("img_url");
        info.web_url = getIntent().getStringExtra("web_url");
        info.publish_time = getIntent().getStringExtra("publish_time");
        commentsNum = getIntent().getStringExtra("commentsNum");
        if (getIntent().getBooleanExtra("overdue", false)) {
            // An expired activity skips the server check entirely in the branch below.
            applyStatus = 2;
        }
        refreshView.setAllowToRefresh(false);//不加载刷新界面
        refreshView.setAllowToLoadMore(false);//不加载更多
        clubLayout.setVisibility(View.VISIBLE);
        // Unlike onActivityResult, this label keeps the parentheses even for a count of "0".
        clubCommentsTV.setText("评论(" + commentsNum + ")");
        if (Tools.stringIsValid(info.title)) {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(info.title);
        }
        if (Tools.stringIsValid(info.publish_time)) {
            publishTimeTV.setVisibility(View.VISIBLE);
            publishTimeTV.setText(info.publish_time);
        }
        if (Tools.stringIsValid(info.img_url)) {
            img.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(Tools.getPicUrl(info.img_url, "", "")).placeholder(R.mipmap.default_pricture)
                    .error(R.mipmap.default_pricture).into(img);
        }
        if (Tools.stringIsValid(info.web_url)) {
            contentWeb.setVerticalScrollBarEnabled(false);
            contentWeb.setHorizontalScrollBarEnabled(false);
            contentWeb.getSettings().setJavaScriptEnabled(true);
            contentWeb.getSettings().setLoadWithOverviewMode(true);
            // Only paths containing ".html" are loaded, and they are taken as relative to
            // Config.IMG_URL.
            if (info.web_url.contains(".html")) {
                HttpUtil.loadUrl(contentWeb, Config.IMG_URL + info.web_url);
            }
        }

        if (applyStatus == 2) {
            clubApplyTV.setText("活动已过期");
        } else {
            checkSignUp(info.id);
        }

    }

    public void checkSignUp(String id) {
        CheckSignUpReq req = new CheckSignUpReq.Builder().setActivityId(id).setUserId(userId).build();
        // Errors become an empty stream, so the callback never runs and applyStatus stays at its
        // initial 0.
        commonApi.checkSignUp(req, null).onErrorResumeNext(Observable.<CheckSignUpRes>empty()).subscribe((
                CheckSignUpRes res) -> {
            resChcekSignUp(res);
        });
    }

    public void resChcekSignUp(CheckSignUpRes res) {
        // "200" means already signed up and "300" means not signed up; any other result leaves the
        // button and status unchanged.
        if ("200".equals(res.result)) {
            clubApplyTV.setText("取消报名");
            applyStatus = 1;
        } else if ("300".equals(res.result)) {
            clubApplyTV.setText("我要报名");
            applyStatus = 0;
        }
    }

    public void cancleSignUp(){
        CancelSignUpReq req = new CancelSignUpReq.Builder().setActivityId(info.id).setUserId(userId).build();
        // On failure a toast is shown first, and then the error is swallowed, so the status stays
        // 1.
        commonApi.cancelSignUp(req, null).doOnError(throwable -> toast("取消报名失败"))
                .onErrorResumeNext(Observable.<CancelSignUpRes>empty()).subscribe((
                CancelSignUpRes res) -> {
            resCancleSignUp(res);
        });
    }

    public void resCancleSignUp(CancelSignUpRes res) {
        // Only "200" resets the status to 0, so other results keep the button in cancel mode.
        if ("200".equals(res.result)) {
            clubApplyTV.setText("我要报名");
            applyStatus = 0;
        }
    }

}
