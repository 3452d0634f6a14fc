/*
 * Binds video entries into rows of the user_fbstory layout and exposes a filter over them. Each
 * row shows the entry's title and count and loads its image URL twice with Glide, once cropped to
 * a circle and once as is. Clicks go to a DownloadClickListener with code 3. Rows are read from
 * items, which starts as the same list as allItems.
 */
package app.ui2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DownloadClickListener;

import com.belnerix.okallvideodownloader.R;

import callbacks.ItemCallback;

import app.filter.ListFilter;

import app.model.VideoEntry;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter implements Filterable {
    public final List allItems;
    public List items;
    public final Context context;
    public final ItemCallback callback;

    public VideoAdapter(FragmentActivity activity, List list, ItemCallback callback) {
        this.items = list;
        // Both fields start as the one list passed in. Because allItems is final, it keeps that
        // first list even if items is replaced later.
        this.allItems = list;
        this.context = activity;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        VideoEntry fbStoryEntry = (VideoEntry) this.items.get(i);
        String title = fbStoryEntry.title;
        holder.titleText.setText(title);
        String count = String.valueOf(fbStoryEntry.count);
        holder.countText.setText(count + "");
        Context context = this.context;
        // CenterCrop runs before CircleCrop, so the image first fills the frame and is then cut to
        // a circle.
        com.bumptech.glide.Glide.with(context).load(fbStoryEntry.imageUrl).transform(new CenterCrop(), new CircleCrop()).into(holder.image);
        com.bumptech.glide.Glide.with(context).load(fbStoryEntry.imageUrl).into(holder.userThumb);
        // The play icon is GONE and takes no space in this row.
        holder.playIcon.setVisibility(View.GONE);
        holder.root.setOnClickListener(new DownloadClickListener(3, this, fbStoryEntry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.user_fbstory, recyclerView, false));
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as empty, so no rows are bound.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Filter getFilter() {
        // A new ListFilter is made on each call, with code 3 and this adapter.
        return new ListFilter(3, this);
    }
}
