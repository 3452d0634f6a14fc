/*
 * Holds the views of a story row for binding: the outer container, the story image, the video and
 * download icons, and the inner click layout that StoryCardHolder leaves out.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class StoryItemHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout container;
    public final ImageView storyImage, videoIcon, downloadIcon;
    public final LinearLayout clickLayout;

    /**
     * The casts fix the expected classes, a RelativeLayout for the container and a LinearLayout
     * for the click area; any other class at those ids throws ClassCastException.
     */
    public StoryItemHolder(View view) {
        super(view);

        this.container = (RelativeLayout) view.findViewById(R.id.relativinstastoryplace);
        final TextView profileUserName = (TextView) view.findViewById(R.id.profileUserName);
        this.storyImage = (ImageView) view.findViewById(R.id.storyimgview);
        this.videoIcon = (ImageView) view.findViewById(R.id.storyVIDview);
        this.downloadIcon = (ImageView) view.findViewById(R.id.downloadID);
        this.clickLayout = (LinearLayout) view.findViewById(R.id.linlayoutclickinsta);
    }
}
