/*
 * Handles a saved file's popup menu through the adapter it was built with: deleting the file and
 * its row, downloading, sharing or opening it. The adapter supplies the activity, which shows
 * messages and starts share choosers, and the item list that a delete edits. Messages are
 * ToastRunnable instances posted with runOnUiThread, each chosen by a type code.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.utils.MyFileProvider;

import fbmodels.FbStoryModel;

import java.io.File;
import java.util.List;

public final class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedFilesAdapter adapter;
    public final FbStoryModel item;

    public ItemMenuListener(SavedFilesAdapter savedFilesAdapter, FbStoryModel fbStoryModel) {
        this.adapter = savedFilesAdapter;
        this.item = fbStoryModel;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SavedFilesAdapter savedFilesAdapter = this.adapter;
        int itemId = menuItem.getItemId();
        // Stays true for every known menu id, so the popup treats the click as consumed; only
        // unknown ids return false.
        boolean handled = true;
        FbStoryModel fbStoryModel = this.item;
        Activity activity = savedFilesAdapter.activity;
        switch (itemId) {
            case R.id.delete:
                // The list and the view are updated after this call whatever delete returns.
                new File(fbStoryModel.getFilePath()).delete();
                activity.runOnUiThread(new ToastRunnable(savedFilesAdapter, 0));
                List list = savedFilesAdapter.items;
                // The position has to be read before the item is removed, because
                // notifyItemRemoved needs the index the item had. For an item at index 3, the list
                // shrinks and row 3 animates out.
                int position = list.indexOf(fbStoryModel);
                list.remove(fbStoryModel);
                savedFilesAdapter.notifyItemRemoved(position);
                break;
            case R.id.download:
                savedFilesAdapter.downloadItem(fbStoryModel);
                break;
            case R.id.share:
                String path = fbStoryModel.getFilePath();
                // The file is exposed through a content URI from the provider, and the read-grant
                // flag below lets the receiving app open it.
                Uri uri = MyFileProvider.getUriForFile(activity, "com.belnerix.okallvideodownloader", new File(path));
                // The MIME type is picked by a substring match on the lowercased path, so a name
                // like CLIP.JPG takes the image branch. Paths containing neither .jpg nor .mp4
                // share nothing.
                if (path.toLowerCase().contains(".jpg")) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        Intent createChooser = Intent.createChooser(intent, "Share Image using");
                        createChooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(createChooser);
                    } catch (ActivityNotFoundException unused) {
                        // Type 1 shows the no-app error when no activity can take the chooser.
                        activity.runOnUiThread(new ToastRunnable(savedFilesAdapter, 1));
                    }
                    break;
                } else if (path.toLowerCase().contains(".mp4")) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("video/*");
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        Intent createChooser2 = Intent.createChooser(intent2, "Share Video using");
                        createChooser2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(createChooser2);
                        break;
                    } catch (ActivityNotFoundException unused2) {
                        activity.runOnUiThread(new ToastRunnable(savedFilesAdapter, 2));
                        break;
                    }
                }
                break;
            case R.id.view:
                savedFilesAdapter.openItem(fbStoryModel);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
