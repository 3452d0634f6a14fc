/*
 * Binds highlight tray entries (`ModelHighlightsUsrTray`) into `UserItemViewHolder` rows. Each
 * entry with media shows a cropped cover image, falling back to the owner's profile picture, hides
 * both text rows, and gets a click listener. Filtering goes through `ListFilter` in mode 1, which
 * is handed this adapter. Exceptions during binding are printed and swallowed, so a bad entry
 * leaves its row partly bound instead of crashing the list.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;

import java.util.ArrayList;

import app.callbacks.HighlightListener;
import app.filter.ListFilter;
import com.bumptech.glide.Glide;

public final class StoryTrayAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    /**
     * `allItems` starts as the very list `items` refers to. Replacing `items` keeps the full list
     * in `allItems`, but changing the list in place changes both.
     */
    public final Activity activity;
    public ArrayList items;
    public final ArrayList allItems;
    public final HighlightListener listener;

    public StoryTrayAdapter(FragmentActivity activity, ArrayList arrayList, HighlightListener listener) {

        this.activity = activity;
        this.items = arrayList;
        this.listener = listener;

        this.allItems = this.items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserItemViewHolder holder = (UserItemViewHolder) viewHolder;
        Activity context = this.activity;

        try {
            // Entries with a media count of 0 or less return before any view or listener is set in
            // this call.
            if (((ModelHighlightsUsrTray) this.items.get(position)).getMedia_count() > 0) {


                try {


                    holder.usernameView.setVisibility(View.GONE);
                    holder.fullNameView.setVisibility(View.GONE);
                    try {
                        // Prefixing "" turns the URL into a string. Any exception in the cover
                        // lookup chain, such as a missing cover, moves on to the user's profile
                        // picture with the same placeholder.
                        Glide.with(context).load("" + ((ModelHighlightsUsrTray) this.items.get(position)).getCoverMedia().getCroppedImageVersion().getURL()).centerCrop().placeholder(R.drawable.storydefault).into(holder.avatarView);
                    } catch (Exception ex) {
                        System.out.println("errorisnnnnnn: " + ex.getMessage());
                        try {
                            Glide.with(context).load(((ModelHighlightsUsrTray) this.items.get(position)).getUser().getProfile_pic_url()).centerCrop().placeholder(R.drawable.storydefault).into(holder.avatarView);
                        } catch (Exception ex2) {
                            System.out.println("errorisnnnnnn: " + ex2.getMessage());
                        }
                    }

                    // The position is fixed when the row is bound, so the listener carries that
                    // index.
                    holder.itemLayout.setOnClickListener(new ItemClickListener(this, position, 1));


                } catch (Exception e2) {
                    System.out.println("errorisnnnnnn: " + e2.getMessage());
                }

            } else
                return;

        } catch (Exception e22) {
            System.out.println("errorisnnnnnn: " + e22.getMessage());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new UserItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_userlist_placeholder, recyclerView, false));
    }


    @Override
    public final int getItemCount() {
        final ArrayList arrayList = this.items;
        // A null list counts as zero rows, so the adapter can exist before its data.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final Filter getFilter() {
        // Creates a new filter on each call, all working on this same adapter.
        return new ListFilter(1, this);
    }
}
