/*
 * Runs the settings screen's outward actions: each listener is built with an action id, and
 * onClick starts the matching intent from the SettingActivity. Ids 0 and 3 and the default case
 * catch ActivityNotFoundException and post a SettingErrorRunnable on the UI thread with their own
 * code (2, 1 and 0). Id 1 falls back from the store app to the web, id 2 delegates to
 * DownloadUtils, and id 4 opens AboutUsActivity.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.newUi.AboutUsActivity;
import com.belnerix.okallvideodownloader.activities.newUi.SettingActivity;
import com.belnerix.okallvideodownloader.models.adminpanel.Setting;

import utils.DownloadUtils;

/**
 * Handles several click actions of {@link SettingActivity}; the action id
 * selects which one runs.
 */
public final class SettingActivityClickListener implements View.OnClickListener {

    /** Identifies which action to run on click. */
    public final int actionId;
    /** Activity instance owning the click handlers. */
    public final SettingActivity activity;

    public SettingActivityClickListener(SettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId) {
            case 0:
                int i = SettingActivity.state;
                activity.getClass();
                try {
                    // Builds the developer page address on Google Play from the
                    // google_developer_id string resource; if no app can view it, error code 2 is
                    // reported instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.google_developer_id))));
                } catch (ActivityNotFoundException unused) {
                    activity.runOnUiThread(new SettingErrorRunnable(activity, 2));
                }
                return;
            case 1:
                int i2 = SettingActivity.state;
                String packageName = activity.getPackageName();
                try {
                    // The market scheme targets an installed store app; when none handles it, the
                    // same package id is opened as a Google Play web page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused2) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            case 2:
                int i3 = SettingActivity.state;
                activity.getClass();
                try {
                    // Exceptions from the helper are printed and swallowed, so they do not
                    // propagate out of the click.
                    DownloadUtils.handleSettingsClick(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                int i4 = SettingActivity.state;
                activity.getClass();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks for email-capable apps; the recipient comes from
                // Setting.getEmail, and the subject and body come from string resources.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + Setting.getEmail(activity, false)});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.suggs));
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.entermesss));
                try {
                    activity.startActivity(Intent.createChooser(intent, " "));
                } catch (ActivityNotFoundException unused4) {
                    activity.runOnUiThread(new SettingErrorRunnable(activity, 1));
                }
                return;
            case 4:
                int i5 = SettingActivity.state;
                activity.getClass();
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                return;
            default:
                int i6 = SettingActivity.state;
                activity.getClass();
                try {
                    // Default covers id 5 and any other unlisted id: the privacy policy address
                    // from Setting.getPrivacyPolicy is parsed as a URI and viewed, with error code
                    // 0 reported on failure.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + Setting.getPrivacyPolicy(activity, false))));
                } catch (ActivityNotFoundException unused5) {
                    activity.runOnUiThread(new SettingErrorRunnable(activity, 0));
                }
        }
    }
}
