/*
 * Lists the supported apps from a string array resource and opens web-view screens for two of its
 * rows. Tapping row 1 or row 2 shows a dialog whose entries map by index onto a class array, and
 * the chosen activity starts with the site's home page as its intent data. Other rows do nothing.
 * The all-list button gets ActivityClickListener action 0, and getSupportedAppsText builds the
 * text of the whole list.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.dispatch2.ActivityHost;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.extraFeatures.TikTokWebview;
import com.belnerix.okallvideodownloader.facebookstorysaver.FacebookPrivateWebview;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

/**
 * The supported apps screen: the list of apps and sites the app saves from, and a button that
 * shows them all in the "All Supported List" dialog (ActivityClickListener action 0). The Facebook
 * and TikTok rows offer their web-view screens, opened at the site's home page.
 */
public class AllSupportedApps extends ActivityHost {
    /**
     * The dialog's chosen index is looked up in this array, so its order must match
     * R.array.facebook_ways: a label with no class at its index throws
     * ArrayIndexOutOfBoundsException, and a class past the last label can never be chosen.
     */
    static final Class<?>[] FACEBOOK_WAYS = {FacebookPrivateWebview.class,
            FacebookDownloadCloudBypassWebview_method_1.class, FacebookDownloadCloudBypassWebview_method_2.class};
    /**
     * The same rule holds against R.array.tiktok_ways; the nine classes take indexes 0 to 8.
     */
    static final Class<?>[] TIKTOK_WAYS = {TikTokWebview.class, TikTokDownloadWebview.class,
            TikTokDownloadCloudBypassWebview.class, TikTokDownloadCloudBypassWebview_method_2.class,
            TikTokDownloadCloudBypassWebview_method_3.class, TikTokDownloadCloudBypassWebview_method_4.class,
            TikTokDownloadCloudBypassWebview_method_5.class, TikTokDownloadCloudBypassWebview_method_6.class,
            TikTokDownloadCloudBypassWebview_method_7.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        ListView list = findViewById(R.id.supportedappslist);
        list.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.supported_apps_list)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions are fixed indexes into supported_apps_list, so row 1 must stay the
            // Facebook entry and row 2 the TikTok entry; reordering the array changes which dialog
            // opens.
            if (position == 1) {
                showWays(R.array.facebook_ways, FACEBOOK_WAYS, "https://www.facebook.com/");
            } else if (position == 2) {
                showWays(R.array.tiktok_ways, TIKTOK_WAYS, "https://www.tiktok.com/");
            }
        });
        findViewById(R.id.allsupportedlist).setOnClickListener(new ActivityClickListener(this, 0));
    }

    /** One supported app a line. */
    public CharSequence getSupportedAppsText() {
        // Example: an array {"A", "B"} gives "A\nB", with no trailing newline.
        return TextUtils.join("\n", getResources().getStringArray(R.array.supported_apps_list));
    }

    /** The site's web-view screens; the chosen one opens at the site's home page. */
    void showWays(int labels, Class<?>[] screens, String home) {
        // setData puts the home address into the intent for the opened screen to read; which picks
        // the class with the same index as the tapped label.
        new AlertDialog.Builder(this).setItems(labels,
                (dialog, which) -> startActivity(new Intent(this, screens[which]).setData(Uri.parse(home)))).show();
    }
}
