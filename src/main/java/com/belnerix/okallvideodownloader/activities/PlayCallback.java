// SKELETON (owner: issue 12) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.webkit.ValueCallback;

public final class PlayCallback implements ValueCallback<String> {
    public final LinkPageClient pageClient;
    public final int kind;

    public PlayCallback(LinkPageClient pageClient, int kind) {
        this.pageClient = pageClient;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
