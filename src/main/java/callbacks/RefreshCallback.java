package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback of the status saver: the swipe layout's refresh calls refreshSwipe.
 */
public interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be implemented: onRefresh forwards every swipe here.
     */
    void refreshSwipe();

    @Override
    default void onRefresh() {
        refreshSwipe();
    }
}
