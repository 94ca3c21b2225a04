package com.draverix.wlha.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draverix.wlha.R;

/**
 * 引导页, shown on the first start: one page whose button records in first_pref that the guide was
 * seen (the isFirstIn flag BranchActivity reads) and opens LoginActivity. Plain Activity with no
 * injection.
 */
public class GuidancePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance_page);
        findViewById(R.id.guide_start).setOnClickListener(v -> {
            getSharedPreferences("first_pref", MODE_PRIVATE).edit().putBoolean("isFirstIn", false).apply();
            startActivity(new Intent(GuidancePageActivity.this, LoginActivity.class));
            finish();
        });
    }
}
