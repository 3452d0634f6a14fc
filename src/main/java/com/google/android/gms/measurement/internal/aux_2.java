package com.google.android.gms.measurement.internal;

import android.util.Log;

/** App code the minifier moved into this name (not a GMS class): the web-view screens' log line. */
public final class aux_2 {
    public static void coVde(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }
}
