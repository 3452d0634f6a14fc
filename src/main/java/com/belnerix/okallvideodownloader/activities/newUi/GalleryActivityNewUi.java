// SKELETON (owner: issue 13) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities.newUi;

import app.dispatch2.ActivityHost;

/** Opened from the new main screen; issue 13 writes the screen. */
public class GalleryActivityNewUi extends ActivityHost {
}
