/*
 * Gives the followers-or-following list fragment typed access to its views: inflate builds the
 * layout, and the constructor looks up each child by id once, so callers reuse the fields instead
 * of searching again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

/**
 * Binding of fragment_follow_list: the pull-to-refresh list of followers or following, the
 * load-more button and the log-in button.
 */
public final class FollowListBinding {
    public final View rootLayout;
    /**
     * Typed only as View, so using it as a refresh layout takes a cast.
     */
    public final View swipeRefresh;
    public final RecyclerView recyclerView;
    public final View fab;
    public final Button loginButton;

    public FollowListBinding(View rootLayout) {
        this.rootLayout = rootLayout;
        this.swipeRefresh = rootLayout.findViewById(R.id.swipe_refresh);
        this.recyclerView = rootLayout.findViewById(R.id.follow_list);
        this.fab = rootLayout.findViewById(R.id.load_more_fab);
        this.loginButton = rootLayout.findViewById(R.id.login_button);
    }

    public static FollowListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent and attach go straight to LayoutInflater, so with attach false the root gets the
        // container's layout params but is not added to it.
        return new FollowListBinding(inflater.inflate(R.layout.fragment_follow_list, parent, attach));
    }
}
