/*
 * Reuses the whole followers screen and changes only its four hooks: the following query hash,
 * ApiCallback kind 1, FollowingClickListener and MultiTypeCallback kind 18, which onCreateView and
 * loadPage reach through overriding.
 */
package app.instagram;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.helpers.MultiTypeCallback;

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

    @Override
    public SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiTypeCallback(this, 18);
    }
}
