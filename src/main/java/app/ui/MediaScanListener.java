/*
 * Receives media-scanner callbacks. It does nothing on connect and, when a scan completes, logs
 * the scanned file's path under the tag "Video path: ".
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String pathOnDevice, Uri uri) {
        Log.d("Video path: ", pathOnDevice);
    }
}
