// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

/** The Instagram login screen (keeps the session cookie for later requests). */
public class InstagramLoginActivity extends ActivityHost {
}
