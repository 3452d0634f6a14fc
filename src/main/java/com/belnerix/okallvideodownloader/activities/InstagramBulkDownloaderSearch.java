// SKELETON (owner: issue 10) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.view.View;

import app.dispatch2.ActivityHost;

public class InstagramBulkDownloaderSearch extends ActivityHost {
    public static void handleClick(InstagramBulkDownloaderSearch activity, View view) {
    }
}
