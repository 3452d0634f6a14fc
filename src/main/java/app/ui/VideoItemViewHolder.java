/*
 * View holder for one saved video row. It holds the thumbnail, the play overlay, and the repost,
 * share and delete labels, each found by id once so binding can use the fields directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView deleteText;
    public final ImageView mainImage;
    public final ImageView playButton;
    public final TextView repostText;
    public final TextView shareText;

    /**
     * Every lookup assumes the inflated layout has these ids. A missing id leaves a null field
     * that fails on first use.
     */
    public VideoItemViewHolder(View view) {
        super(view);
        this.mainImage = (ImageView) view.findViewById(R.id.mainImageView);
        this.playButton = (ImageView) view.findViewById(R.id.playButtonImage);
        this.repostText = (TextView) view.findViewById(R.id.repostID);
        this.shareText = (TextView) view.findViewById(R.id.shareID);
        this.deleteText = (TextView) view.findViewById(R.id.deleteID);
    }
}
