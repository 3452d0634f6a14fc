/*
 * Shows each post's display_url picture as a grid cell and tags the cell's view with its post, so
 * that the shared activity click listener can tell which post was tapped. The list is held as
 * passed in, so changes to it appear once the owner notifies this adapter.
 */
package app.instagram;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.ActivityClickListener;
import com.belnerix.okallvideodownloader.activities.BulkDownloaderProfileActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The posts of a profile as a grid of pictures; a tap saves the post (the post is the view's tag).
 */
public final class PostListAdapter extends RecyclerView.Adapter {
    public final BulkDownloaderProfileActivity activity;
    public final List<JsonObject> posts;

    public PostListAdapter(BulkDownloaderProfileActivity activity, List<JsonObject> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout's root is cast to ImageView in onBindViewHolder, so that layout must
        // have an ImageView at its root.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_row_bulk_downloader, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JsonObject post = posts.get(position);
        Glide.with(activity).load(post.get("display_url").getAsString()).placeholder(R.drawable.placeholderavatar).into((ImageView) holder.itemView);
        // The tag is set again on every bind because a recycled view still carries its previous
        // post until replaced.
        holder.itemView.setTag(post);
        holder.itemView.setOnClickListener(new ActivityClickListener(activity, 1));
    }

    @Override
    public final int getItemCount() {
        return posts.size();
    }
}
