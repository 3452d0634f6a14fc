/*
 * Holds the views of a story card, found by id once per inflated row: the outer container, the
 * story image, the video icon and the download icon.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class StoryCardHolder extends RecyclerView.ViewHolder {

    public final ImageView storyImage, videoIcon, downloadIcon;
    public final RelativeLayout container;

    /**
     * Uses the same ids as StoryItemHolder but exposes no click-layout field, so only the
     * container and the three images can be reached from outside.
     */
    public StoryCardHolder(View view) {
        super(view);

        this.container = (RelativeLayout) view.findViewById(R.id.relativinstastoryplace);
        final TextView profileUserName = (TextView) view.findViewById(R.id.profileUserName);
        this.storyImage = (ImageView) view.findViewById(R.id.storyimgview);
        this.videoIcon = (ImageView) view.findViewById(R.id.storyVIDview);
        this.downloadIcon = (ImageView) view.findViewById(R.id.downloadID);
        final LinearLayout clickLayout = (LinearLayout) view.findViewById(R.id.linlayoutclickinsta);
    }
}
