/*
 * Passes every WebView console message on to the default WebChromeClient handling and returns its
 * result, first logging the message text at error level whenever mode is nonzero.
 */
package app.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLoggingClient extends WebChromeClient {
    /** 0 passes console messages on silently; any other value also logs them. */
    public int mode;

    public ConsoleLoggingClient(int mode) {
        this.mode = mode;
    }

    public ConsoleLoggingClient() {
        // The no-argument form turns logging on.
        this(1);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mode != 0) {
            Log.e("CustomClient", consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
