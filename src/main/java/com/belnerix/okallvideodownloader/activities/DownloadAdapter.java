/*
 * Shows saved status files, given by their paths, and handles the taps on them. onBindViewHolder
 * tags the image, share and repost views with the row position, and the single onClick picks the
 * item by that tag and the action by the view id. The image opens VideoPlayActivity or
 * FullImageActivity depending on a ".mp4" suffix. Share and repost both build an ACTION_SEND with
 * a FileProvider Uri; repost is limited to the WhatsApp package and share goes through a chooser.
 * Delete is handed to app.ui.ItemClickListener with the position.
 */
package com.belnerix.okallvideodownloader.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.StatusSaverGalleryModel;
import com.belnerix.okallvideodownloader.utils.MyFileProvider;
import com.bumptech.glide.Glide;
import java.io.File;

import java.util.ArrayList;
import java.util.List;

import app.ui.VideoItemViewHolder;

/**
 * The saved-statuses grid: a tap opens the file (a video in the player, an image full screen),
 * share sends it, repost sends it to WhatsApp, delete asks first. service is told of deleted files.
 */
public final class DownloadAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final Context context;
    /**
     * The same object as context; both fields are set from the one constructor argument.
     */
    public final Activity activity;
    public final List items;
    public final Object service;
    public final int mode;

    public DownloadAdapter(Activity activity, ArrayList items, Object service, int mode) {
        this.context = activity;
        this.activity = activity;
        this.items = items;
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_saved_status, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoItemViewHolder holder = (VideoItemViewHolder) viewHolder;
        StatusSaverGalleryModel model = (StatusSaverGalleryModel) items.get(position);
        // The same ".mp4" suffix test picks video or image in onClick, so the icon and the action
        // always agree; the test is case-sensitive.
        holder.playButton.setVisibility(model.getPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        Glide.with(context).load(model.getPath()).placeholder(R.drawable.ic_list_thumb).into(holder.mainImage);
        holder.mainImage.setTag(position);
        holder.mainImage.setOnClickListener(this);
        holder.shareText.setTag(position);
        holder.shareText.setOnClickListener(this);
        holder.repostText.setTag(position);
        holder.repostText.setOnClickListener(this);
        // The delete view gets no position tag and its own listener carrying the position, so it
        // never reaches onClick, where the tag cast would fail.
        holder.deleteText.setOnClickListener(new app.ui.ItemClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onClick(View view) {
        // Only the three views tagged in onBindViewHolder reach here, each with an Integer
        // position.
        StatusSaverGalleryModel model = (StatusSaverGalleryModel) items.get((Integer) view.getTag());
        String path = model.getPath();
        boolean video = path.endsWith(".mp4");
        // Any other tagged view, share or repost, falls through to building the send intent.
        if (view.getId() == R.id.mainImageView) {
            if (video) {
                activity.startActivity(new Intent(activity, VideoPlayActivity.class).putExtra("videourl", path));
            } else {
                activity.startActivity(new Intent(activity, FullImageActivity.class).putExtra("myimgfile", path));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(video ? "video/*" : "image/*");
        // The content Uri uses the package name as the provider authority; the read grant below
        // lets the receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, MyFileProvider.getUriForFile(activity, activity.getPackageName(), new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (view.getId() == R.id.repostID) {
            intent.setPackage("com.whatsapp");
            // With the package fixed to WhatsApp, resolveActivity returns null when it is not
            // installed, and NoAppToastRunnable is posted instead of starting an activity that
            // would throw.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                activity.runOnUiThread(new app.ui.NoAppToastRunnable(this, 0));
                return;
            }
            activity.startActivity(intent);
        } else {
            // The chooser lets the user pick the target app, with share_arr as its title.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_arr)));
        }
    }
}
