/*
 * Builds the gallery's downloads page. onCreateView inflates the layout, keeps its views in public
 * fields, wires pull-to-refresh, shows a storage-permission prompt on older Android versions and
 * starts a ScanTask over the saved files. As the ItemCallback, the fragment is told a deleted
 * file's path and has the media scanner look at it again.
 */
package app.downloader;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnerix.okallvideodownloader.R;

import app.ui.helpers.MultiTypeCallback;
import listeners.ItemCallback;
import tasks.ScanTask;

/**
 * The downloads page of the gallery: the files saved under Download/InstaStory/ in a grid
 * (ScanTask mode 1), pull-to-refresh rescans.
 */
public class DownloadFragment extends Fragment implements ItemCallback {
    public static int requestCode = 123;
    public static int REQUEST_ID = 123;
    /**
     * Set in onCreateView, so they are null until the view has been created.
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download, container, false);
        refreshLayout = root.findViewById(R.id.swiperefreshlayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressView = root.findViewById(R.id.progressView);
        refreshLayout.setOnRefreshListener(new MultiTypeCallback(this, 0));
        // Below Android 10 the saved files need the storage permission.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This only shows the prompt; the scan below starts anyway, without waiting for an
            // answer.
            new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.storage_permission_message)
                    .setPositiveButton(R.string.yes, new FragmentStoragePermissionListener(this, 0))
                    .show();
        }
        // This already runs on the UI thread, so runOnUiThread runs RefreshStepRunnable at once,
        // before the scan is started.
        requireActivity().runOnUiThread(new RefreshStepRunnable(this, 0));
        new ScanTask(this, requireActivity(), 1).execute(new Void[0]);
        return root;
    }

    @Override
    public void deleteEntry(String path) {
        // Scanning a path that no longer exists lets the media store drop its entry for that file.
        MediaScannerConnection.scanFile(requireActivity(), new String[]{path}, null, null);
    }
}
