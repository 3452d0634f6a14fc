/*
 * Keeps a document-tree grant for a statuses folder and lists that folder's pictures and videos.
 * The tree URI is saved in the shared preferences under statusPath. On each view creation it
 * counts only while a persisted read grant with the same URI string is still held. The folder's
 * children are read once through the documents provider into two static arrays shared by every
 * instance. They stay filled until a new grant sets them to null.
 */
package app.downloader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnerix.okallvideodownloader.R;

import java.util.ArrayList;

import models.StatusItem;
import utils.DownloadUtils;

/**
 * The WhatsApp status saver: the user grants the (Business) statuses folder through the tree
 * picker (WhatsAppStatusPicker, request codes 1012 / 1013); its images and videos are listed in a
 * grid (ScanTask mode 2) from which one is saved; pull-to-refresh reloads.
 */
public class StatusFragment extends Fragment {
    /** The granted folder's files, cached until a refresh clears them. */
    public static StatusItem[] favoriteItems;
    /** The names of favoriteItems. */
    public static String[] recentKeys;
    /**
     * Set to the hosting activity in onCreateView; prefs, togglePreview and listStatuses all read
     * through it, so they depend on onCreateView having run first.
     */
    public Context context;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View progressView;
    public View placeholderView;
    /** The granted statuses folder's tree URI, "" while none is granted. */
    public String statusPath = "";
    /** True once a statuses folder was granted. */
    public boolean hasStatusList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_status, container, false);
        context = requireActivity();
        refreshLayout = root.findViewById(R.id.swiperefreshlayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressView = root.findViewById(R.id.progressView);
        placeholderView = root.findViewById(R.id.placeholderView);
        // Both buttons get the same picker class: variant 0 is wired to the WhatsApp button and
        // variant 1 to the WhatsApp Business one.
        root.findViewById(R.id.btnWhatsApp).setOnClickListener(new WhatsAppStatusPicker(this, 0));
        root.findViewById(R.id.btnWhatsAppBusiness).setOnClickListener(new WhatsAppStatusPicker(this, 1));
        refreshLayout.setOnRefreshListener(new SwipeRefreshTask(this, true));
        // Below API 29 without the storage write permission, a dialog asks for it and its one
        // button hands on to StoragePermissionClickListener variant 0; from API 29 on no dialog is
        // shown.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.storage_permission_message)
                    .setPositiveButton(R.string.yes, new StoragePermissionClickListener(this, 0))
                    .show();
        }
        // Must be read before togglePreview, which compares each persisted grant's URI string with
        // this value.
        statusPath = prefs().getString("statusPath", "");
        // A saved path whose grant has since been released yields null here, so the placeholder
        // shows and nothing is listed.
        hasStatusList = togglePreview() != null;
        placeholderView.setVisibility(hasStatusList ? View.GONE : View.VISIBLE);
        if (hasStatusList) {
            loadStatuses();
        }
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike; a cancelled pick, a null intent or an intent
        // without a URI leaves the previous folder and cache as they were.
        if ((requestCode == 1012 || requestCode == 1013) && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri tree = data.getData();
            // The grant is made persistable so that togglePreview still finds it on later
            // launches; a one-time grant would fail that check next time.
            context.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            statusPath = tree.toString();
            prefs().edit().putString("statusPath", statusPath).apply();
            // The cached arrays are cleared so that listStatuses queries the new folder instead of
            // returning the old folder's files.
            favoriteItems = null;
            recentKeys = null;
            hasStatusList = true;
            placeholderView.setVisibility(View.GONE);
            loadStatuses();
        }
    }

    /** The granted folder's tree URI while its permission is held, else null. */
    public final Uri togglePreview() {
        // Scans every persisted grant of the app; a match needs the exact same URI string and read
        // access, so a write-only grant for the folder still gives null.
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().toString().equals(statusPath) && permission.isReadPermission()) {
                return permission.getUri();
            }
        }
        return null;
    }

    /** The first status of the granted folder, null when it has none. */
    public final StatusItem findStatusItem() {
        StatusItem[] items = listStatuses();
        // An empty folder gives null; otherwise the first row the provider returned, e.g. the
        // first of two images.
        return items.length > 0 ? items[0] : null;
    }

    /** The images and videos of the granted folder, read through the documents provider once. */
    public final StatusItem[] listStatuses() {
        // Queried only while the cache is null; after that every caller, in any instance, gets the
        // same array until onActivityResult clears it.
        if (favoriteItems == null) {
            Uri tree = Uri.parse(statusPath);
            // Builds the children URI of the tree's root document, so only its direct children are
            // listed, not files inside subfolders.
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            ArrayList<StatusItem> items = new ArrayList<>();
            // The projection's order fixes the indexes read below: 0 document id, 1 display name,
            // 2 MIME type.
            Cursor cursor = context.getContentResolver().query(children, new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
            // A null cursor leaves both arrays empty but not null, so the folder is not queried
            // again until the cache is cleared.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mime = cursor.getString(2);
                    // Only types starting with image/ or video/ are kept: a row typed image/jpeg
                    // is added, one typed text/plain or with no type is skipped.
                    if (mime != null && (mime.startsWith("image/") || mime.startsWith("video/"))) {
                        items.add(new StatusItem(DocumentsContract.buildDocumentUriUsingTree(tree, cursor.getString(0)), cursor.getString(1), mime));
                    }
                }
                cursor.close();
            }
            // recentKeys holds the same names in the same order, so index i of it names
            // favoriteItems[i].
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = items.get(i).name;
            }
            recentKeys = names;
            favoriteItems = items.toArray(new StatusItem[0]);
        }
        return favoriteItems;
    }

    /** Shows the progress and lists the statuses again (ScanTask mode 2). */
    public final void loadStatuses() {
        // The progress view is made visible here and is not hidden again in this class.
        progressView.setVisibility(View.VISIBLE);
        // Activity.runOnUiThread runs the runnable at once when called on the main thread and only
        // queues it from other threads.
        requireActivity().runOnUiThread(new FragmentRefreshRunnable(this, 0));
    }

    /**
     * The private preference file named by DownloadUtils.PREFS, where statusPath is kept between
     * launches.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(DownloadUtils.PREFS, Context.MODE_PRIVATE);
    }
}
