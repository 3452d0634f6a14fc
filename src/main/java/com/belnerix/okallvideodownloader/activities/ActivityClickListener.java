/*
 * Routes clicks from many screens through one listener type. The constructor stores an action code
 * and a target object, and onClick switches on the code, casts the target to the class that code
 * expects and runs that screen's handling. Some branches call static handleClick helpers or
 * onBackPressed on the target. One branch closes the screen with a cancelled result, two start an
 * .mp4 download, and the rest open a VIEW intent tied to one app. The caller must pair action and
 * target correctly, because a mismatched pair fails with a ClassCastException on click.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import utils.DownloadUtils;
import ui.VideoDownloadHolder;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

// Shared click handler; action selects which screen's handling runs on target.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch: values 0 to 14 have their own case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int action;
    /**
     * Held as Object and cast in each branch, so its runtime class must match the class that the
     * chosen action casts to.
     */
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AllSupportedApps apps = (AllSupportedApps) target;
                try {
                    // A dialog shown for an activity that is already finishing can fail to attach
                    // its window, so the dialog is only built while the screen is still live. Any
                    // exception while building or showing it is printed and swallowed.
                    if (!apps.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(apps);
                        builder.setTitle("All Supported List");
                        builder.setMessage(apps.getSupportedAppsText());
                        builder.setNegativeButton(apps.getString(R.string.cancel), new DialogDismissListener(0));
                        builder.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                // Hands both the screen and the clicked view to the screen's static handler, which
                // owns the rest of this click's logic.
                BulkDownloaderProfileActivity.handleClick((BulkDownloaderProfileActivity) target, view);
                return;
            case 2:
                ((FullImageActivity) target).onBackPressed();
                return;
            case 3:
                ((FullViewArrayActivity) target).onBackPressed();
                return;
            case 4:
                InstagramBulkDownloaderSearch.handleClick((InstagramBulkDownloaderSearch) target, view);
                return;
            case 5: {
                Activity activity = (SubscriptionActivity) target;
                // RESULT_CANCELED, with an empty Intent that carries no extras
                // back to the caller.
                activity.setResult(Activity.RESULT_CANCELED, new Intent());
                activity.finish();
                return;
            }
            case 6: {
                Context context = (TikTokDownloadWebview) target;
                try {
                    // setPackage pins the VIEW intent to one installed app, so no chooser or
                    // browser fallback is offered. When that app is absent, startActivity throws
                    // ActivityNotFoundException and the catch shows a short message instead. Cases
                    // 9 to 14 and the default branch repeat this pattern with their own target
                    // class.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 7: {
                VideoDownloadHolder holder = (VideoDownloadHolder) target;
                // The timestamp suffix keeps repeated downloads of the same title from sharing a
                // name. For example, a title "clip" clicked at time 123456 gives "clip_123456",
                // and ".mp4" is passed separately as the extension.
                String fileName = holder.title + "_" + System.currentTimeMillis();
                String url = holder.videoUrl;
                com.bumptech.glide.DownloadStarter.startDownload(holder.context, url, fileName, ".mp4");
                return;
            }
            case 8: {
                TikTokWebview webview = (TikTokWebview) target;
                String url = webview.videoUrl;
                // Starts a download only when the page has reported a usable URL. A null or empty
                // value, or one without "http" anywhere in it, is ignored silently, so a click
                // before the URL is known does nothing.
                if (url != null && !url.equals("") && webview.videoUrl.contains("http")) {
                    // The file name is a fixed prefix plus the click time in milliseconds, so
                    // clicks made at different milliseconds produce distinct names.
                    com.bumptech.glide.DownloadStarter.startDownload(webview, webview.videoUrl, "TikTokWeb_" + System.currentTimeMillis(),
                            ".mp4");
                }
                return;
            }
            case 9: {
                Context context = (FacebookDownloadCloudBypassWebview_method_2) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.getfvid.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 10: {
                Context context = (TikTokDownloadCloudBypassWebview_method_2) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 11: {
                Context context = (TikTokDownloadCloudBypassWebview_method_3) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 12: {
                Context context = (TikTokDownloadCloudBypassWebview_method_4) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 13: {
                Context context = (TikTokDownloadCloudBypassWebview_method_5) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            case 14: {
                Context context = (TikTokDownloadCloudBypassWebview_method_6) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
            default: {
                // Catches every action without its own case, so the target of any unlisted code
                // must be of this class.
                Context context = (TikTokDownloadCloudBypassWebview_method_7) target;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    DownloadUtils.showMessage(context, "Tiktok not Installed");
                }
                return;
            }
        }
    }
}
