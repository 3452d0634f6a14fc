// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK, served by no registry here).
package com.google.android.gms.ads;

public final class VideoController {
    /**
     * Only onVideoEnd here; the SDK also has start, play, pause and mute callbacks.
     */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
