// SKELETON (owner: issue 10) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

/** Opened from the new main screen; issue 10 writes the screen. */
public class InstagramBulkDownloaderSearch extends ActivityHost {
}
