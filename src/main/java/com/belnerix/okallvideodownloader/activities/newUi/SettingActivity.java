// SKELETON (owner: issue 14) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities.newUi;

import app.dispatch2.ActivityHost;

/** Opened from the new main screen; issue 14 writes the screen. */
public class SettingActivity extends ActivityHost {
}
