/*
 * Shows one submitted declaration. onCreate sets the layout, copies the record's values from the
 * launching intent into string fields, then fills each text view as a label in one style followed
 * by the value in another. The back button closes the screen. The order in onCreate matters
 * because initView reads the strings that inidData stores.
 */
package com.draverix.wlha.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.base.ProjBaseActivity;

public class MyDeclareInfoActivity extends ProjBaseActivity{
    @InjectView(R.id.tab_name)
    TextView tabName;

    @InjectView(R.id.tv_type)
    TextView tv_type;

    @InjectView(R.id.tv_name)
    TextView tv_name;

    @InjectView(R.id.tv_count)
    TextView tv_count;

    @InjectView(R.id.tv_time)
    TextView tv_time;

    @InjectView(R.id.tv_yes_no)
    TextView tv_yes_no;

    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Filled only by inidData from intent extras; an extra that was not supplied gives null.
     */
    private String strType;
    private String strName;
    private String strPhone;
    private String strTime;
    private String strReason;
    private String strStatus;

    Intent mIntent;
    @OnClick(R.id.return_back)
    public void onClick() {
       finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_declare_info);
        // The intent is kept in a field so inidData can read it; inidData must run before
        // initView, which uses the values it stores.
        mIntent = getIntent();
        inidData();
        initView();
    }

    private void initView() {
        tabName.setText("申报详情");
        setTextProperty(tv_type,"类型：",strType);
        setTextProperty(tv_name,"申报人：",strName);
        setTextProperty(tv_count,"申报理由：",strReason);
        setTextProperty(tv_phone,"申报人电话：",strPhone);
        // Maps the three status codes to display text; any other status leaves tv_yes_no with
        // whatever text the layout gives it.
        if (strStatus.equals("unsent")){
            setTextProperty(tv_yes_no,"处理状态：","未处理");
        }else if (strStatus.equals("pass")){
            setTextProperty(tv_yes_no,"处理状态：","已通过");
        }else if (strStatus.equals("refuse")){
            setTextProperty(tv_yes_no,"处理状态：","不通过");
        }
        // The time is shown as plain text with no label or spans, unlike the other rows.
        tv_time.setText(strTime);
    }

    private void inidData() {
        strType = mIntent.getStringExtra("type");
        strTime=mIntent.getStringExtra("createTime");
        strName= mIntent.getStringExtra("name");
        strPhone= mIntent.getStringExtra("phone");
        strStatus=mIntent.getStringExtra("status");
        strReason = mIntent.getStringExtra("title");
    }
    /**
     * Replaces the view's text with the label in style home_text_3 and appends the value in style
     * home_text. Each span covers its whole string, e.g. "类型：" gets a span from 0 to 3.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from spreading onto text added at its edges, so the
     * appended value keeps only its own style.
     */
    private void setTextProperty(TextView textView,String label,String value) {
        SpannableString labelText = new SpannableString(label);
        TextAppearanceSpan labelStyle = new TextAppearanceSpan(getContext(), R.style.home_text_3);
        labelText.setSpan(labelStyle, 0, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(labelText);
        SpannableString valueText = new SpannableString(value);
        TextAppearanceSpan valueStyle = new TextAppearanceSpan(getContext(), R.style.home_text);
        valueText.setSpan(valueStyle, 0, valueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(valueText);
    }
}
