/*
 * Binds the items of a Facebook story (FbStoryModel) to grid cells and offers three actions on
 * them: open, download and a popup menu. onBindViewHolder sets the thumbnail and play icon and
 * attaches new listener objects that carry the item itself, with kinds 0 to 2 telling the root,
 * option and download views apart. openItem prefers the saved local file, shared through
 * MyFileProvider, and falls back to the item's web address.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.utils.MyFileProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DownloadStarter;

import java.io.File;
import java.util.List;

import fbmodels.FbStoryModel;

/**
 * The items of a friend's Facebook story, three to a row: a tap opens the item (the saved file
 * when there is one, else its web address), the download icon saves it, the option icon or a long
 * press opens the menu (delete / download / share / view).
 */
public final class SavedFilesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * May be null; getItemCount then reports zero rows. Each element is cast to FbStoryModel.
     */
    public final List items;

    public SavedFilesAdapter(FragmentActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_fbstory, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DownloadViewHolder holder = (DownloadViewHolder) viewHolder;
        FbStoryModel item = (FbStoryModel) items.get(position);
        Glide.with(activity).load(item.thumbnail).centerCrop().into(holder.image);
        holder.playIcon.setVisibility(item.video ? View.VISIBLE : View.GONE);
        // The listeners capture the item object rather than its position, so a click acts on the
        // item bound at this moment.
        holder.root.setOnClickListener(new ItemClickListener(this, item, 0));
        holder.root.setOnLongClickListener(new ItemLongClickListener(this, item));
        holder.optionButton.setOnClickListener(new ItemClickListener(this, item, 1));
        holder.downloadButton.setOnClickListener(new ItemClickListener(this, item, 2));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void openItem(FbStoryModel item) {
        File file = new File(item.getFilePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = item.video ? "video/*" : "image/*";
        if (file.exists()) {
            intent.setDataAndType(MyFileProvider.getUriForFile(activity, activity.getPackageName(), file), type);
            // Without this grant the viewing app could not read the provider's content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.parse(item.url), type);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.runOnUiThread(new ToastRunnable(this, 1));
        }
    }

    public void downloadItem(FbStoryModel item) {
        // Hands the url, file name and extension to DownloadStarter, which decides how and where
        // the download runs.
        DownloadStarter.startDownload(activity, item.url, item.getFileName(), item.getExtension());
    }

    public void showItemMenu(FbStoryModel item, View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenuInflater().inflate(R.menu.fbstory_item_menu, menu.getMenu());
        // ItemMenuListener gets the item so that whichever menu entry is picked acts on it.
        menu.setOnMenuItemClickListener(new ItemMenuListener(this, item));
        menu.show();
    }
}
