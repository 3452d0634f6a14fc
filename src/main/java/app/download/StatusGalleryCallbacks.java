package app.download;

import android.media.MediaScannerConnection;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ItemCallback;

/**
 * The saved-statuses gallery's pull-to-refresh (reloads the folder) and the callback its adapter
 * tells about a deleted file (the media index looks at the path again).
 */
public final class StatusGalleryCallbacks implements SwipeRefreshLayout.OnRefreshListener, ItemCallback {
    public final StatusSaverGalleryFragment fragment;

    public StatusGalleryCallbacks(StatusSaverGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The spinner is cleared as soon as loadFiles returns.
        fragment.loadFiles();
        ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
    }

    @Override
    public final void onSongDeleted(String path) {
        // A deleted song takes the same path as any other deleted entry.
        deleteEntry(path);
    }

    @Override
    public final void deleteEntry(String path) {
        // No MIME types and no completion callback are given, so the scan runs on its own.
        MediaScannerConnection.scanFile(fragment.requireActivity(), new String[]{path}, null, null);
    }
}
