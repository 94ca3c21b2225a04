/*
 * Sets up the about screen: the title joins 关于 with the app name, the back label finishes the
 * activity, and the version line shows the build's version name.
 */
package com.draverix.wlha.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.draverix.wlha.BuildConfig;
import com.draverix.wlha.R;

/**
 * 关于安全智慧社区: the app's name and version. Plain Activity with no injection.
 */
public class AboutPassionlifeActivity extends Activity {
    TextView tab_name;
    TextView return_back;
    TextView about_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_passionlife);
        // These lookups must come after setContentView, because before it the activity has no view
        // hierarchy and findViewById returns null.
        tab_name = (TextView) findViewById(R.id.tab_name);
        return_back = (TextView) findViewById(R.id.return_back);
        about_version = (TextView) findViewById(R.id.about_version);
        tab_name.setText("关于" + getString(R.string.app_name));
        return_back.setOnClickListener(v -> finish());
        // VERSION_NAME is set at build time, so the shown version follows the build configuration.
        about_version.setText("版本号：V" + BuildConfig.VERSION_NAME);
    }
}
