/*
 * Builds a RecyclerView adapter in doInBackground, then in onPostExecute on the main thread hands
 * either that adapter or the caught exception to a DispatchRunnable whose code depends on mode and
 * outcome. Mode 1 reads the download folder directly; any other mode asks the StatusFragment for
 * its status items. The error field carries a failure from the worker thread to onPostExecute,
 * where a null adapter marks that failure.
 */
package tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import app.dispatch2.DispatchRunnable;
import app.downloader.DownloadFragment;
import app.downloader.FragmentRefreshRunnable;
import app.downloader.StatusFragment;
import app.ui.InstagramFileAdapter;
import app.ui.WAStoryAdapter;
import models.StatusItem;

/**
 * Lists files off the main thread and hands the grid's adapter to the fragment: mode 1 the
 * downloads under Download/InstaStory/ (DownloadFragment), mode 2 the granted WhatsApp statuses
 * (StatusFragment).
 */
public final class ScanTask extends AsyncTask<Void, Void, RecyclerView.Adapter> {
    public final Fragment fragment;
    public final Activity activity;
    public final int mode;
    public Exception error;

    public ScanTask(Fragment fragment, Activity activity, int mode) {
        this.fragment = fragment;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final RecyclerView.Adapter doInBackground(Void... voids) {
        try {
            if (mode == 1) {
                // listFiles gives null when the folder is missing or unreadable; that case yields
                // an empty adapter, not an error.
                File[] listed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory").listFiles();
                ArrayList<File> files = new ArrayList<>();
                if (listed != null) {
                    // Newest first: the reverse last-modified comparator puts the most recently
                    // changed entry at index 0, and the filter below keeps that order.
                    Arrays.sort(listed, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (File file : listed) {
                        // Directories are skipped; only regular files reach the adapter.
                        if (file.isFile()) {
                            files.add(file);
                        }
                    }
                }
                return new InstagramFileAdapter((FragmentActivity) activity, files, (DownloadFragment) fragment);
            }
            // Any mode other than 1 lands here, so fragment must be a StatusFragment; otherwise
            // the cast throws and is reported through error.
            ArrayList<WAStoryModel> stories = new ArrayList<>();
            for (StatusItem item : ((StatusFragment) fragment).listStatuses()) {
                stories.add(new WAStoryModel(item.uri, item.name));
            }
            return new WAStoryAdapter(activity, stories);
        } catch (Exception e) {
            // Kept for onPostExecute, since the worker thread cannot touch views. The null return
            // is what tells onPostExecute to report this instead of showing an adapter.
            error = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(RecyclerView.Adapter adapter) {
        if (mode == 1) {
            ((DownloadFragment) fragment).progressView.setVisibility(View.GONE);
            // onPostExecute already runs on the main thread, so runOnUiThread runs each runnable
            // at once. The progress view is hidden before either outcome is handled.
            activity.runOnUiThread(adapter != null ? new DispatchRunnable(24, this, adapter) : new DispatchRunnable(25, this, error));
        } else {
            // Runs before the result is dispatched, because both calls run synchronously in the
            // order written.
            activity.runOnUiThread(new FragmentRefreshRunnable((StatusFragment) fragment, 3));
            activity.runOnUiThread(adapter != null ? new DispatchRunnable(26, this, adapter) : new DispatchRunnable(27, this, error));
        }
    }
}
