// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

public class InstagramLoginActivity extends ActivityHost {
    public void reload() {
    }
}
