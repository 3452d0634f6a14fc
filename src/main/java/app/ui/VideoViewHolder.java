/*
 * Holds the views of one video row, looked up by id once when the holder is created: the main
 * image, the user name text, a play button image and the clickable layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView mainImage;
    public final TextView userNameText;
    public final ImageView playButton;
    public final LinearLayout clickLayout;

    public VideoViewHolder(View itemView) {
        super(itemView);
        this.userNameText = itemView.findViewById(R.id.profileUserName);
        mainImage = itemView.findViewById(R.id.mainImageView);
        playButton = itemView.findViewById(R.id.playButtonImage);
        clickLayout = itemView.findViewById(R.id.linlayoutclick);
    }
}
