/*
 * Shows the sign-in rules: onCreate sets the layout, then initView finds the title and back views
 * by id, sets the title to 签到规则 and makes the back view finish the activity.
 */
package com.draverix.wlha.ui.signIn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draverix.wlha.R;

public class SignInRuleActivity extends Activity {
    public TextView returnBack;
    public TextView tabName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_rule);
        initView();
    }

    private void initView() {
        returnBack=(TextView)findViewById(R.id.return_back);
        tabName=(TextView)findViewById(R.id.tab_name);
        tabName.setText("签到规则");

        returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
