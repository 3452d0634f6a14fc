package com.belnerix.okallvideodownloader.activities;

import android.webkit.ValueCallback;

/** The result of a page script whose answer nobody needs (kind tells the scripts apart). */
public final class ScriptResultCallback implements ValueCallback<String> {
    public final int kind;

    public ScriptResultCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The value is dropped for every kind; kind is only kept.
     */
    @Override
    public final void onReceiveValue(String value) {
    }
}
