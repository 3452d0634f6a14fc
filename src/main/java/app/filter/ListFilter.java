/*
 * Filters one of three adapters' full lists by a case-insensitive substring match and puts the
 * result into that adapter's shown list. The mode picks both the source list and the text read
 * from each item, so the adapter must be of the class its mode expects. Any mode other than 1 or 2
 * is treated as VideoAdapter. Filtering builds a new list and leaves the full list untouched.
 */
package app.filter;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.models.storymodels.ModelHighlightsUsrTray;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;
import java.util.List;

import app.ui.StoryTrayAdapter;
import app.ui.StoryUsersAdapter;
import app.ui2.VideoAdapter;
import app.model.VideoEntry;

/**
 * Search filter of the story lists: mode 1 the highlights of StoryTrayAdapter (by title), 2 the
 * story users of StoryUsersAdapter (by user name or full name), 3 the Facebook users of
 * VideoAdapter (by name). An empty query shows the whole list again.
 */
public final class ListFilter extends Filter {
    public final int mode;
    public final RecyclerView.Adapter adapter;

    public ListFilter(int mode, RecyclerView.Adapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    /**
     * The full list is read afresh on each pass, so items added to it are seen by the next query.
     */
    private List source() {
        switch (mode) {
            case 1:
                return ((StoryTrayAdapter) adapter).allItems;
            case 2:
                return ((StoryUsersAdapter) adapter).allUsers;
            default:
                return ((VideoAdapter) adapter).allItems;
        }
    }

    private String textOf(Object item) {
        switch (mode) {
            case 1:
                return ((ModelHighlightsUsrTray) item).getTitle();
            case 2:
                // A tray without a user falls back to its owner's user name, or to null with no
                // owner; null text matches only the empty query.
                ModelUsrTray tray = (ModelUsrTray) item;
                if (tray.getUser() == null) {
                    return tray.getOwner() == null ? null : tray.getOwner().getUsername();
                }
                // User name "ann" with full name "Ann Lee" gives "ann Ann Lee", which after
                // lowercasing matches the query "ann lee".
                return tray.getUser().getUsername() + " " + tray.getUser().getFull_name();
            default:
                return ((VideoEntry) item).title;
        }
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List all = source();
        ArrayList found = new ArrayList();
        // Trimming and lowercasing the query, and lowercasing each text, makes matching ignore
        // case and outer spaces; a null or blank query keeps every item.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        // A null source list yields an empty result instead of failing.
        if (all != null) {
            for (Object item : all) {
                String text = textOf(item);
                if (query.isEmpty() || (text != null && text.toLowerCase().contains(query))) {
                    found.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The found list itself, not a copy, becomes the adapter's shown list, and
        // notifyDataSetChanged redraws every row.
        ArrayList found = (ArrayList) results.values;
        switch (mode) {
            case 1:
                ((StoryTrayAdapter) adapter).items = found;
                break;
            case 2:
                ((StoryUsersAdapter) adapter).users = found;
                break;
            default:
                ((VideoAdapter) adapter).items = found;
                break;
        }
        adapter.notifyDataSetChanged();
    }
}
