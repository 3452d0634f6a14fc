/*
 * Shows a list of `UserUser` entries as `SearchResultViewHolder` rows. Each row gets the avatar
 * (loaded with Glide, with a placeholder), the full name and username, and verified and private
 * icons shown or hidden by the user's flags. A row tap opens that user's profile through
 * `DownloadClickListener` in mode 0. The adapter reads the list it was given directly, so the
 * count and contents follow that list.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.bulkdownloader.UserUser;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public final class UserListAdapter extends RecyclerView.Adapter {

    public final List users;
    public final Activity activity;

    public UserListAdapter(Activity activity, ArrayList arrayList) {
        users = arrayList;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SearchResultViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.profile_row_bulk_downloader_layout, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
        UserUser user = (UserUser) users.get(i);
        Glide.with(activity).load(user.profile_pic_url).placeholder(R.drawable.placeholderavatar).into(searchResultViewHolder.imageView);
        searchResultViewHolder.nameText.setText(user.fullName);
        searchResultViewHolder.detailText.setText(user.username);
        // Both branches set visibility explicitly because holders are recycled. Setting only
        // `VISIBLE` would leave an icon showing on a later row for a user without the flag.
        if (user.is_verified) {
            searchResultViewHolder.approvedIcon.setVisibility(View.VISIBLE);
        } else {
            searchResultViewHolder.approvedIcon.setVisibility(View.GONE);
        }
        if (user.is_private) {
            searchResultViewHolder.privateIcon.setVisibility(View.VISIBLE);
        } else {
            searchResultViewHolder.privateIcon.setVisibility(View.GONE);
        }
        // A new listener per bind carries this row's user, so a recycled row opens the user it
        // currently shows.
        DownloadClickListener downloadClickListener = new DownloadClickListener(0, this, user);
        searchResultViewHolder.rowLayout.setOnClickListener(downloadClickListener);
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }
}
