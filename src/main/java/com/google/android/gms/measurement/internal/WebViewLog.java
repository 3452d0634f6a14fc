package com.google.android.gms.measurement.internal;

import android.util.Log;

/** The web-view screens' log line. */
public final class WebViewLog {
    public static void log(String prefix, String value, String tag) {
        // Always logs at error level, joining prefix and value with no separator.
        Log.e(tag, prefix + value);
    }
}
