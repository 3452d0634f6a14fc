/*
 * Handles taps for a FollowingFragment: variant 0 hides the floating button and loads another
 * page, any other variant opens InstagramLoginActivity.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;

import com.belnerix.okallvideodownloader.activities.InstagramLoginActivity;

public final class FollowingClickListener implements View.OnClickListener {
    // 0 loads the next page, any other value opens the login screen
    public final int variant;
    public final FollowingFragment fragment;

    public FollowingClickListener(FollowingFragment followingFragment, int i) {
        this.variant = i;
        this.fragment = followingFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        FollowingFragment followingFragment = this.fragment;
        switch (variant) {
            case 0:
                // The button is hidden before loadPage is called, and nothing here shows it again.
                followingFragment.binding.fab.setVisibility(View.GONE);
                followingFragment.loadPage();
                return;
            default:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                followingFragment.startActivity(new Intent(followingFragment.requireActivity(), InstagramLoginActivity.class));
                return;
        }
    }
}
