/*
 * Groups holder classes for the download fragments' views; the nested ViewBinding takes its views
 * typed but stores them as plain View, together with an int passed in by its creator.
 */
package app.download;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View holders of the download fragments' layouts.
 */
public final class UiHelpers {
    /**
     * Views of fragment_status_saver_gallery: root, no-result text, list and swipe layout.
     */
    public static final class ViewBinding {
        /**
         * Typed as View, so callers cast before use, as StatusGalleryCallbacks does with
         * swipeRefresh.
         */
        public final View root;
        public final View messageText;
        public final View recyclerView;
        public final View swipeRefresh;
        public final int layoutType;

        public ViewBinding(RelativeLayout root, TextView messageText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, int layoutType) {
            this.root = root;
            this.messageText = messageText;
            this.recyclerView = recyclerView;
            this.swipeRefresh = swipeRefresh;
            this.layoutType = layoutType;
        }
    }
}
