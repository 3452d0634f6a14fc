/*
 * Typed view access for the followers screen: inflate creates the layout without a parent, and the
 * constructor finds the pager and the bottom bar by id for the activity to use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belnerix.okallvideodownloader.R;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Binding of activity_instagram_followers_list: the followers / following pages and their bottom
 * bar.
 */
public final class FollowersListBinding {
    public final View rootLayout;
    public final ViewPager viewPager;
    public final SmoothBottomBar bottomBar;

    public FollowersListBinding(View rootLayout) {
        this.rootLayout = rootLayout;
        this.viewPager = rootLayout.findViewById(R.id.followers_pager);
        // Both ids must be in the layout; a missing one leaves its field null.
        this.bottomBar = rootLayout.findViewById(R.id.followers_bottom_bar);
    }

    public static FollowersListBinding inflate(LayoutInflater inflater) {
        return new FollowersListBinding(inflater.inflate(R.layout.activity_instagram_followers_list, null, false));
    }
}
