/*
 * Caches the views of one video row, each found by id once, for VideoAdapter to fill in on every
 * bind.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView playIcon;
    public final ImageView userThumb;
    public final View root;
    public final ImageView image;
    public final TextView countText;

    /**
     * The view must be the video row layout. An id it lacks leaves that field null, and a widget
     * of the wrong type makes its cast throw.
     */
    public VideoViewHolder(View view) {
        super(view);
        this.root = view;
        this.countText = (TextView) view.findViewById(R.id.count);
        this.playIcon = (ImageView) view.findViewById(R.id.play);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.titleText = (TextView) view.findViewById(R.id.title);
        this.userThumb = (ImageView) view.findViewById(R.id.userThumb);
    }
}
