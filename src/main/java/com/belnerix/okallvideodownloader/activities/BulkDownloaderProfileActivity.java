// SKELETON (owner: issue 10) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import app.dispatch2.ActivityHost;

/** An Instagram user's profile in the bulk downloader. */
public class BulkDownloaderProfileActivity extends ActivityHost {
}
