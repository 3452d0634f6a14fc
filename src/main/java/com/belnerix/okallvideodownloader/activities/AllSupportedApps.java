// SKELETON (owner: issue 14) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

public class AllSupportedApps extends ActivityHost {
    public CharSequence getSupportedAppsText() {
        return "";
    }
}
