package app.instagram;

import android.view.View;

import retrofit2.Callback;

/**
 * The users whom the given user follows, paged and refreshed as the followers list.
 */
public class FollowingFragment extends FollowersFragment {

    @Override
    public String queryHash() {
        return InstagramService.FOLLOWING_QUERY_HASH;
    }

    @Override
    public Callback apiCallback() {
        return new ApiCallback(this, 1);
    }

    @Override
    public View.OnClickListener clickListener(int variant) {
        return new FollowingClickListener(this, variant);
    }
}
