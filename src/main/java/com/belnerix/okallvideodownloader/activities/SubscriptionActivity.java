// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

/** The remove-ads subscription screen. */
public class SubscriptionActivity extends ActivityHost {
}
