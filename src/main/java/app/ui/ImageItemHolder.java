/*
 * Caches the three views of an image_item_instagram row, which InstagramFileAdapter inflates, so
 * binding skips repeated lookups: the clickable container, the thumbnail and the play icon that
 * the adapter shows only for video files.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class ImageItemHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout container;
    public final ImageView image;
    public final ImageView playButton;

    public ImageItemHolder(View view) {
        super(view);

        this.container = (RelativeLayout) view.findViewById(R.id.mainrelativelayout);
        this.image = (ImageView) view.findViewById(R.id.myimage);
        this.playButton = (ImageView) view.findViewById(R.id.playButtonImageadapter);
    }
}
