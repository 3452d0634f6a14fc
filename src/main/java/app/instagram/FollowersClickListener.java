/*
 * Handles taps for a FollowersFragment: variant 0 hides the floating button and loads another
 * page, any other variant opens InstagramLoginActivity.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;

public final class FollowersClickListener implements View.OnClickListener {
    // 0 loads the next page, any other value opens the login screen
    public final int variant;
    public final FollowersFragment fragment;

    public FollowersClickListener(FollowersFragment followersFragment, int i) {
        this.variant = i;
        this.fragment = followersFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        FollowersFragment followersFragment = this.fragment;
        switch (variant) {
            case 0:
                // The button is hidden before loadPage is called, and nothing here shows it again.
                followersFragment.binding.fab.setVisibility(View.GONE);
                followersFragment.loadPage();
                return;
            default:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                followersFragment.startActivity(new Intent(followersFragment.requireActivity(), InstagramLoginActivity.class));
                return;
        }
    }
}
