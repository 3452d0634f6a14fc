/*
 * Holds the views of a user row, found once when the holder is built: the item layout, a circular
 * avatar from the CircleImageView library, and the username and full-name texts.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemHolder extends RecyclerView.ViewHolder {

    public final LinearLayout itemLayout;
    public final CircleImageView avatar;
    public final TextView username, fullName;

    public UserItemHolder(View view) {
        super(view);

        // Each lookup must match the view class used in the row layout, or its cast throws.
        this.itemLayout = (LinearLayout) view.findViewById(R.id.rec_item_relativelative_layot);
        this.avatar = (CircleImageView) view.findViewById(R.id.story_item_imgview);
        this.username = (TextView) view.findViewById(R.id.rec_item_username);
        this.fullName = (TextView) view.findViewById(R.id.rec_user_fullname);
    }
}
