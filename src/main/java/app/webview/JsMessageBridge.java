/*
 * Receives a string from page JavaScript and reposts it to the main thread, since bridge calls
 * arrive off it.
 */
package app.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.appcompat.widget.WebPageRunnable;

public final class JsMessageBridge {
    @JavascriptInterface
    public void fuck(String content) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new WebPageRunnable(23,this,content));
    }
}
