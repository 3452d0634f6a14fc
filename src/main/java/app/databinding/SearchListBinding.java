/*
 * Holds typed references to a RecyclerView, a platform android.widget.SearchView and a TextView,
 * each stored from the constructor as given; there is no inflate method.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchListBinding {

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * The framework SearchView, not the AppCompat one that FilterPanelBinding uses.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView emptyText;

    public SearchListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerList,
                              @NonNull SearchView searchView, @NonNull TextView emptyText) {
        this.recyclerList = recyclerList;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

}
