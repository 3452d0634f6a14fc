package app.instagram;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.instafollowers.InstagramFollowersModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FollowListBinding;
import app.ui.helpers.MultiTypeCallback;
import app.ui.NodeListAdapter;
import retrofit2.Callback;

/**
 * The followers of the user whose id the screen was given, a page at a time: the next page is
 * offered (load-more button) when the list is scrolled to its end; pull to refresh starts again.
 * Instagram answers these lists to a logged-in user: while no one is logged in and the list is
 * empty, the log-in button shows.
 */
public class FollowersFragment extends Fragment {
    public static final int LOGIN_REQUEST_CODE = 1001;
    public static final int REQUEST_ID = 1002;

    public FollowListBinding binding;
    public Dialog dialog;
    public InstagramFollowersModel model;
    public InstagramFollowersModel.EdgeList edges;
    /**
     * The same list object is handed to the adapter, so it must be changed in place.
     */
    public final List nodes = new ArrayList();
    public NodeListAdapter adapter;
    /**
     * Both "" and null mean there is no next page.
     */
    public String endCursor = "";
    public String userId = "";

    /** The pages' query and the listeners' kinds (followers: ApiCallback 0, MultiTypeCallback 17). */
    public String queryHash() {
        return InstagramService.FOLLOWERS_QUERY_HASH;
    }

    public Callback apiCallback() {
        return new ApiCallback(this, 0);
    }

    public View.OnClickListener clickListener(int variant) {
        return new FollowersClickListener(this, variant);
    }

    public SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new MultiTypeCallback(this, 17);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FollowListBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            userId = getArguments().getString("userId", "");
        }
        adapter = new NodeListAdapter(requireActivity(), nodes);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Every full data change checks the log-in button again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showLogin();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The load-more button shows only while there is a next page and the list is at
                // its bottom.
                boolean more = endCursor != null && !endCursor.equals("") && !recyclerView.canScrollVertically(1);
                binding.fab.setVisibility(more ? View.VISIBLE : View.GONE);
            }
        });
        binding.fab.setOnClickListener(clickListener(0));
        binding.loginButton.setOnClickListener(clickListener(1));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(refreshListener());
        fetchData();
        return binding.rootLayout;
    }

    /** Loads the list again from its first page. */
    public void fetchData() {
        // The list is cleared and the adapter told before paging starts again.
        nodes.clear();
        adapter.notifyDataSetChanged();
        // Reset so that loadPage asks for the first page.
        endCursor = "";
        loadPage();
    }

    /** Offers the log-in while no one is logged in and the list is empty. */
    public void showLogin() {
        // Checked at each call, so a later log-in hides the button at the next data change.
        boolean loggedOut = InstagramService.loginCookie(requireActivity()) == null;
        binding.loginButton.setVisibility(loggedOut && nodes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Loads the page after endCursor (the first when it is empty) and adds it to the list. */
    public void loadPage() {
        // Null when no one is logged in. Retrofit then sends no Cookie header.
        String cookie = InstagramService.loginCookie(requireActivity());
        showLogin();
        JsonObject variables = new JsonObject();
        variables.addProperty("id", userId);
        variables.addProperty("include_reel", true);
        variables.addProperty("fetch_mutual", false);
        // 24 users per page.
        variables.addProperty("first", 24);
        if (endCursor != null && !endCursor.equals("")) {
            variables.addProperty("after", endCursor);
        }
        ProgressDialog progress = new ProgressDialog(requireActivity());
        progress.setMessage(getString(R.string.bulk_loading));
        progress.show();
        // Kept so the dialog can be dismissed once the page arrives.
        dialog = progress;
        // Subclasses change the list only through queryHash and apiCallback.
        InstagramService.create().getFollowList(cookie, queryHash(), variables.toString()).enqueue(apiCallback());
    }
}
