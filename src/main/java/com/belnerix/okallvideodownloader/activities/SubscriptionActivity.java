// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

/** Opened from the new main screen; issue 15 writes the screen. */
public class SubscriptionActivity extends ActivityHost {
}
