// SKELETON (owner: issue 12) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.webkit.WebViewClient;

public class LinkPageClient extends WebViewClient {
    public Activity activity;
}
