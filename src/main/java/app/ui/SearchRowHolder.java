/*
 * Caches the views of one search result row: the rounded thumbnail, the private and approved
 * icons, the name, detail and followed-you texts, and the unfollow button. An adapter binding the
 * row reads these fields instead of calling findViewById each time.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnerix.okallvideodownloader.R;

public final class SearchRowHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView thumbnail;
    public final ImageView approvedIcon, privateIcon;
    public final Button unfollowButton;
    public final TextView nameText, detailText, followedYouText;

    /**
     * Each cast assumes the view class used in the layout. A view of another class makes
     * construction throw ClassCastException, while a missing id leaves its field null.
     */
    public SearchRowHolder(View view) {
        super(view);

        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.row_search_lay);
        this.thumbnail = (RoundedImageView) view.findViewById(R.id.row_search_imageview);
        this.privateIcon = (ImageView) view.findViewById(R.id.row_search_private_imageview);
        this.nameText = (TextView) view.findViewById(R.id.row_search_name_textview);
        this.approvedIcon = (ImageView) view.findViewById(R.id.row_search_approved_imageview);
        this.detailText = (TextView) view.findViewById(R.id.row_search_detail_textview);
        this.unfollowButton = (Button) view.findViewById(R.id.row_btn_unfollow);
        this.followedYouText = (TextView) view.findViewById(R.id.row_followedyou_textview);
    }
}
