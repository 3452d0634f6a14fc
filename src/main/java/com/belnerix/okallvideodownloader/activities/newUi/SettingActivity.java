/*
 * Builds the settings screen by giving each of the six rows its own SettingActivityClickListener
 * with a distinct id, then filling the version label from the installed package's versionName.
 */
package com.belnerix.okallvideodownloader.activities.newUi;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.ErrorToastRunnable;
import app.callbacks.SettingActivityClickListener;
import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;

/**
 * The settings screen: more apps, rate, share, feedback e-mail, about and privacy policy rows,
 * each handled by SettingActivityClickListener with the row's action id; below them the app's
 * version.
 */
public class SettingActivity extends ActivityHost {
    public static int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The rows differ only in the id passed, 0 to 5 in row order, so changing an id changes
        // which action that row runs.
        findViewById(R.id.moreapps).setOnClickListener(new SettingActivityClickListener(this, 0));
        findViewById(R.id.rateus).setOnClickListener(new SettingActivityClickListener(this, 1));
        findViewById(R.id.shareapp).setOnClickListener(new SettingActivityClickListener(this, 2));
        findViewById(R.id.feedback).setOnClickListener(new SettingActivityClickListener(this, 3));
        findViewById(R.id.aboutus).setOnClickListener(new SettingActivityClickListener(this, 4));
        findViewById(R.id.privacypolicy).setOnClickListener(new SettingActivityClickListener(this, 5));
        // Listeners are attached before this block, so a failed version lookup still leaves every
        // row working.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.versiontext)).setText(getString(R.string.version_label, version));
        } catch (Exception e) {
            // On failure the label keeps its layout text and an error toast is shown;
            // runOnUiThread runs it at once because onCreate is already on the UI thread.
            runOnUiThread(new ErrorToastRunnable(this, 0));
        }
    }
}
