package app.ads;

import android.content.Context;

/** A TikTok link asked of the API: the screen it came from and the link (the fallback form sends it as "id"). */
public class VideoRequest {
    /**
     * This holds a strong reference, so the screen stays reachable for as long as this request is
     * held.
     */
    public final Context activity;
    public final String id;

    public VideoRequest(Context activity, String id) {
        this.activity = activity;
        this.id = id;
    }
}
