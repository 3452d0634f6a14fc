/*
 * Shows WhatsApp status entries in a grid and copies a chosen one into a public folder on disk.
 * onBindViewHolder loads each entry's thumbnail through Glide, shows the play overlay only for
 * names ending in ".mp4", and tags the save button with its position. The adapter is itself the
 * only click listener, so onClick reads that position back from the tag to find the entry. Saving
 * streams the entry's content Uri through the content resolver into a file of the same name, then
 * posts SavedToastRunnable to the UI thread.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.WAStoryModel;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

import utils.DownloadUtils;

/**
 * The WhatsApp statuses grid; a status's save button copies it into Download/AIO_Status_Saver/.
 */
public final class WAStoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * onClick casts this to Activity to reach runOnUiThread, so the adapter must be built with an
     * Activity, not any other Context.
     */
    public final Context context;
    /**
     * Holds WAStoryModel items; both binding and onClick cast to that type, and positions are
     * indexes into this list.
     */
    public final ArrayList stories;

    public WAStoryAdapter(Context context, ArrayList stories) {
        this.context = context;
        this.stories = stories;
    }

    /** Views of row_status. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView playButton;
        public final View saveButton;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.mainImageView);
            playButton = view.findViewById(R.id.playButtonImage);
            saveButton = view.findViewById(R.id.downloadID);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_status, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        WAStoryModel story = (WAStoryModel) stories.get(position);
        // The suffix test is case-sensitive, so "clip.MP4" gets no play icon.
        holder.playButton.setVisibility(story.getFilename().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        Glide.with(context).load(story.getUri()).placeholder(R.drawable.ic_list_thumb).into(holder.image);
        // The position tag lets the one shared listener tell which entry was tapped.
        holder.saveButton.setTag(position);
        holder.saveButton.setOnClickListener(this);
    }

    @Override
    public final int getItemCount() {
        return stories.size();
    }

    /** Saves the tapped status. */
    @Override
    public final void onClick(View view) {
        WAStoryModel story = (WAStoryModel) stories.get((Integer) view.getTag());
        // mkdirs creates any missing parent folders and leaves an existing folder as it is; if
        // creation fails, the FileOutputStream below throws instead.
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
        new File(folder).mkdirs();
        // try-with-resources closes both streams even when the copy throws; FileOutputStream
        // truncates, so a saved file with the same name is overwritten.
        try (InputStream in = context.getContentResolver().openInputStream(story.getUri());
             OutputStream out = new FileOutputStream(new File(folder, story.getFilename()))) {
            IOUtils.copy(in, out);
            ((Activity) context).runOnUiThread(new SavedToastRunnable(this, folder, story, 0));
        } catch (Exception e) {
            // Any exception from opening, copying or closing ends here and shows only the generic
            // error text.
            DownloadUtils.showError(context, context.getString(R.string.error_occ));
        }
    }
}
