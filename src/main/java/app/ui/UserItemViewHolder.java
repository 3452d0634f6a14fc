/*
 * Holds the four views of an `item_userlist_placeholder` row, found once when the holder is
 * created so binding needs no further lookups. `StoryTrayAdapter` creates and fills it. A field is
 * null if its id is missing from the inflated layout.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout itemLayout;
    public final CircleImageView avatarView;
    public final TextView usernameView;
    public final TextView fullNameView;

    public UserItemViewHolder(View view) {
        super(view);

        itemLayout = view.findViewById(R.id.rec_item_relativelative_layot);
        avatarView = view.findViewById(R.id.story_item_imgview);
        usernameView = view.findViewById(R.id.rec_item_username);
        fullNameView = view.findViewById(R.id.rec_user_fullname);

    }
}
