package app.ui.anim;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback; implementers override either refresh or onRefresh, the other one
 * calls it.
 */
public interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each default calls the other, so an implementer must override one of them. Otherwise a
     * refresh recurses until the stack overflows.
     */
    default void refresh() {
        onRefresh();
    }

    @Override
    default void onRefresh() {
        refresh();
    }
}
