package app.views;

import android.app.Activity;
import android.media.MediaScannerConnection;

/**
 * Media index helper of the galleries.
 */
public final class PreferenceUtil {
    /**
     * Has the media scanner look at path again (a deleted file leaves the index); type is the
     * gallery's kind letter ("a" audio, "v" video, "i" image).
     */
    public static void openMedia(Activity activity, String path, String type) {
        // Mime types are null, so the scanner works from the file's extension. No completion
        // callback is wanted.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
    }
}
