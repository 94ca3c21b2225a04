package com.draverix.wlha.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draverix.wlha.R;

/**
 * 引导页: one page whose button opens LoginActivity. Plain Activity with no injection.
 */
public class GuidancePageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance_page);
        findViewById(R.id.guide_start).setOnClickListener(v -> {
            startActivity(new Intent(GuidancePageActivity.this, LoginActivity.class));
            finish();
        });
    }
}
