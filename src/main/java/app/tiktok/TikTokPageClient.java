// SKELETON (owner: issue 12) - replace with the owner's class
package app.tiktok;

import android.app.Activity;
import android.webkit.WebViewClient;

public class TikTokPageClient extends WebViewClient {
    public Activity activity;
}
