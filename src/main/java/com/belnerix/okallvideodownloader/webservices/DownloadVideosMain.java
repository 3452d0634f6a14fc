// SKELETON (owner: issue 11) - replace with the owner's class
package com.belnerix.okallvideodownloader.webservices;

/** Other sites' downloads; only the member issue 8's files call. */
public class DownloadVideosMain {
    public static void onDialogDismissed() {
    }
}
