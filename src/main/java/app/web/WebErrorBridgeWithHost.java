/*
 * Keeps a host object and lets page JavaScript call error(); each call ignores the message and
 * posts UiRunnable(this, 19) to the main looper.
 */
package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.bumptech.glide.cOPde_2;

public final class WebErrorBridgeWithHost {
    public final cOPde_2 host;

    public WebErrorBridgeWithHost(cOPde_2 host) {
        this.host = host;
    }

    @JavascriptInterface
    public void error(String message) {
        new Handler(Looper.getMainLooper()).post(new androidx.activity.UiRunnable(this, 19));
    }
}
