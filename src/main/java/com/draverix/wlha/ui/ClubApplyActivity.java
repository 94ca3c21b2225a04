/*
 * Collects a name, a phone number and an optional reason, prefilled from stored properties, and
 * sends them with the activity id and the inherited userId through CommonApi.signUp. Clicks arrive
 * in OnClick, which validates the input and calls signUp. resSignUp handles the reply: it either
 * reports success and finishes, or shows a failure toast and leaves the form open.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.net.common.module.SignUpReq;
import com.draverix.wlha.net.common.module.SignUpRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sign-up form for the activity whose id arrives as the "activityId" extra. On success it returns
 * result code NEED_REF_STATUS.
 */
public class ClubApplyActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener{

    /**
     * Read from the Intent in init; it is null when the caller passed no "activityId" extra, and
     * it is sent as it is.
     */
    String activityId;
    private final String TAG = ClubApplyActivity.class.getCanonicalName();

    @InjectView(R.id.name_et)
    EditText nameET;
    @InjectView(R.id.phone_et)
    EditText phoneET;
    @InjectView(R.id.reason_et)
    EditText reasonET;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.return_back)
    TextView returnBack;

    @Inject
    CommonApi commonApi;

    @OnClick({R.id.commit_tv, R.id.return_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.commit_tv:
                // Input is trimmed, so a name of only spaces counts as empty, and the break skips
                // the request.
                String name = nameET.getText().toString().trim();
                if(name.isEmpty()){
                    Toast.makeText(activity,"请输入您的姓名",Toast.LENGTH_SHORT).show();
                    break;
                }
                String phone = phoneET.getText().toString().trim();
                if(phone.isEmpty()){
                    Toast.makeText(activity,"请输入您的电话",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The reason is optional and may be an empty string.
                String reason = reasonET.getText().toString().trim();
                signUp(activityId, name, phone, reason);
                break;
            case R.id.return_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_apply);
        init();
    }

    /**
     * Called from onCreate after setContentView, because it writes into the bound views.
     */
    public void init(){
        returnBack.setVisibility(View.VISIBLE);
        activityName.setText(getString(R.string.activity_apply));
        activityId = this.getIntent().getStringExtra("activityId");
        // Prefills the stored nickname and login name; the user can overwrite both before
        // committing.
        nameET.setText(PropertiesUtil.getProperties("nickname"));
        phoneET.setText(PropertiesUtil.getProperties("loginName"));
    }

    public void signUp(String id, String name, String phone, String reason){
        // Errors are replaced by an empty stream, so a failed request calls neither resSignUp nor
        // any toast, and the form simply stays open.
        commonApi.signUp(new SignUpReq.Builder()
                .setActivityId(id)
                .setUserId(userId)
                .setName(name)
                .setPhone(phone)
                .setReason(reason)
                .build(),null)
        .onErrorResumeNext(Observable.empty())
        .subscribe(res -> resSignUp(res));
    }

    public void resSignUp(SignUpRes res){
        if("200".equals(res.result)){
                Toast.makeText(activity,"报名成功",Toast.LENGTH_SHORT).show();
                // NEED_REF_STATUS with an empty Intent tells the caller the sign-up succeeded.
                setResult(ConstantValue.NEED_REF_STATUS,new Intent());
                this.finish();
        } else {
            // Any result other than "200" keeps the form and its input open for another try.
            Toast.makeText(activity,"报名失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

    }
}
