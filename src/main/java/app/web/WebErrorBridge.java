/*
 * Lets page JavaScript call error(); each call ignores the message and posts UiRunnable(this, 20)
 * to the main looper.
 */
package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class WebErrorBridge {
    @JavascriptInterface
    public void error(String message) {
        new Handler(Looper.getMainLooper()).post(new androidx.activity.UiRunnable(this, 20));
    }
}
