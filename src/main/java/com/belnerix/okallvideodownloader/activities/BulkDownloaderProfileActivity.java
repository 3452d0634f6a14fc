/*
 * Loads an Instagram user's profile through InstagramService with the stored login cookie, fills
 * the screen from the JSON answer and lets the user save posts. onCreate reads the extras, sets up
 * the three-column grid and click listeners, shows the progress bar and enqueues the request with
 * this activity as its Retrofit callback. onResponse parses data.user, shows the counts and
 * replaces the post list, while any parse error is routed to onFailure. Clicks reach handleClick,
 * which acts by view id or by a JsonObject tag, and savePost recurses into multi-item posts and
 * hands each media url to DownloadStarter.
 */
package com.belnerix.okallvideodownloader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.databinding.ProfileBinding;
import app.dispatch2.ActivityHost;
import app.instagram.InstagramService;
import app.instagram.PostListAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bulk downloader, second step: the profile of the chosen user (extras "username", "pkId"): photo,
 * names, counts and posts. A post saves on a tap, the button saves them all; the followers and
 * following counts open those lists.
 */
public class BulkDownloaderProfileActivity extends ActivityHost implements Callback<JsonObject> {
    public ProfileBinding binding;
    /**
     * Defaults to "" so a missing extra never leaves null; the profile request is sent with
     * whatever username holds, even "".
     */
    public String username = "";
    /**
     * Stays "" until the extra or the profile response supplies an id; openFollowersList passes it
     * on as it stands.
     */
    public String userId = "";
    /**
     * Passed to PostListAdapter; onResponse clears and refills it in place and then calls
     * notifyDataSetChanged.
     */
    public final ArrayList<JsonObject> posts = new ArrayList<>();
    public PostListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_downloader_profile);
        binding = new ProfileBinding((CoordinatorLayout) findViewById(R.id.profile_root), (FloatingActionButton) findViewById(R.id.profile_download_fab),
                (TextView) findViewById(R.id.profile_followers_text), (TextView) findViewById(R.id.profile_following_text),
                (ImageView) findViewById(R.id.profile_cover_image), (CircleImageView) findViewById(R.id.profile_avatar_image),
                (TextView) findViewById(R.id.profile_name_text), (ProgressBar) findViewById(R.id.profile_progress),
                (TextView) findViewById(R.id.profile_posts_text), (RecyclerView) findViewById(R.id.profile_posts_list),
                (ImageView) findViewById(R.id.profile_empty_image));
        // The null check keeps the "" default when the extra is absent.
        if (getIntent().getStringExtra("username") != null) {
            username = getIntent().getStringExtra("username");
        }
        if (getIntent().getStringExtra("pkId") != null) {
            userId = getIntent().getStringExtra("pkId");
        }
        setTitle(username);
        adapter = new PostListAdapter(this, posts);
        binding.itemList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.itemList.setAdapter(adapter);
        // All three views share kind 1; handleClick tells them apart by view id.
        binding.fab.setOnClickListener(new ActivityClickListener(this, 1));
        binding.titleText.setOnClickListener(new ActivityClickListener(this, 1));
        binding.subtitleText.setOnClickListener(new ActivityClickListener(this, 1));
        binding.loadingBar.setVisibility(View.VISIBLE);
        // The request runs asynchronously and Retrofit delivers onResponse or onFailure on the
        // main thread; the progress bar stays visible until one of them runs.
        InstagramService.create().getProfile(InstagramService.loginCookie(this), username).enqueue(this);
    }

    /**
     * The view ids are checked before the tag, so a view with none of these ids and no JsonObject
     * tag does nothing. Before the profile arrives, posts is empty and the download button saves
     * nothing.
     */
    public static void handleClick(BulkDownloaderProfileActivity act, View view) {
        int id = view.getId();
        if (id == R.id.profile_download_fab) {
            for (JsonObject post : act.posts) {
                act.savePost(post);
            }
        } else if (id == R.id.profile_followers_text) {
            act.openFollowersList(0);
        } else if (id == R.id.profile_following_text) {
            act.openFollowersList(1);
        } else if (view.getTag() instanceof JsonObject) {
            act.savePost((JsonObject) view.getTag());
        }
    }

    /** Opens the followers (page 0) or following (page 1) list of this user. */
    public void openFollowersList(int page) {
        startActivity(new Intent(this, InstagramFollowersList.class).putExtra("userId", userId).putExtra("username", username).putExtra("position", page));
    }

    /** Saves the photo or video of a post, or each item of a post with several. */
    public void savePost(JsonObject post) {
        // For a multi-item post each child node is saved by the recursive call and the parent
        // itself is not; a post with three children starts three downloads.
        if (post.has("edge_sidecar_to_children")) {
            for (JsonElement child : post.getAsJsonObject("edge_sidecar_to_children").getAsJsonArray("edges")) {
                savePost(child.getAsJsonObject().getAsJsonObject("node"));
            }
            return;
        }
        // Example: username "alice" and id "123" give "alice_123"; with an empty username the name
        // starts with "_".
        String name = username + "_" + post.get("id").getAsString();
        // A node without is_video counts as a photo; photos always get the ".png" extension.
        if (post.has("is_video") && post.get("is_video").getAsBoolean()) {
            com.bumptech.glide.DownloadStarter.startDownload(this, post.get("video_url").getAsString(), name, ".mp4");
        } else {
            com.bumptech.glide.DownloadStarter.startDownload(this, post.get("display_url").getAsString(), name, ".png");
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        binding.loadingBar.setVisibility(View.GONE);
        try {
            // A null body (as for a non-2xx answer) or any missing field throws inside this try,
            // so malformed data and HTTP errors both end in onFailure.
            JsonObject user = response.body().getAsJsonObject("data").getAsJsonObject("user");
            // Only filled when no pkId extra came in, so the followers lists still receive an id.
            if (userId.equals("")) {
                userId = user.get("id").getAsString();
            }
            // Prefers the HD picture and falls back to the standard one when the HD key is absent.
            String photo = user.has("profile_pic_url_hd") ? user.get("profile_pic_url_hd").getAsString() : user.get("profile_pic_url").getAsString();
            Glide.with(this).load(photo).placeholder(R.drawable.placeholderavatar).into(binding.avatarImage);
            binding.nameText.setText(user.get("full_name").getAsString());
            binding.titleText.setText(getString(R.string.bulk_followers_count, count(user, "edge_followed_by")));
            binding.subtitleText.setText(getString(R.string.bulk_following_count, count(user, "edge_follow")));
            binding.countText.setText(getString(R.string.bulk_posts_count, count(user, "edge_owner_to_timeline_media")));
            // Clearing first keeps a repeated response from duplicating the posts.
            posts.clear();
            for (JsonElement edge : user.getAsJsonObject("edge_owner_to_timeline_media").getAsJsonArray("edges")) {
                posts.add(edge.getAsJsonObject().getAsJsonObject("node"));
            }
            adapter.notifyDataSetChanged();
            // The empty icon shows only when the user has no posts.
            binding.emptyIcon.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    /**
     * Reads user.<edge>.count; a missing edge throws, which onResponse's catch turns into
     * onFailure.
     */
    static long count(JsonObject user, String edge) {
        return user.getAsJsonObject(edge).get("count").getAsLong();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Neither argument is read, so being called from onResponse's catch with a parse exception
        // shows the same state as a network failure.
        binding.loadingBar.setVisibility(View.GONE);
        binding.emptyIcon.setVisibility(View.VISIBLE);
        binding.nameText.setText(R.string.bulk_request_failed);
    }
}
