package ui;

import android.content.Context;

/** A video found for a link: its title and address, and the screen that saves it (ActivityClickListener 7). */
public class VideoDownloadHolder {
    public final Context context;
    public final String title;
    public final String videoUrl;

    /**
     * The context is held as given, so this object keeps that screen reachable.
     */
    public VideoDownloadHolder(Context context, String title, String videoUrl) {
        this.context = context;
        this.title = title;
        this.videoUrl = videoUrl;
    }
}
