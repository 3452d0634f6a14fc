/*
 * Searches Instagram users and shows the matches in a list. The search button's listener leads to
 * handleClick, which starts search for a non-blank name. search shows the spinner and enqueues a
 * Retrofit call signed with the stored login cookie, with this activity as its Callback.
 * onResponse or onFailure then hides the spinner and refills the users list that the adapter also
 * holds. They show an empty-state text when nothing came back.
 */
package com.belnerix.okallvideodownloader.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.bulkdownloader.UserUser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.dispatch2.ActivityHost;
import app.instagram.InstagramService;
import app.ui.UserListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bulk downloader, first step: type an Instagram user name, search, and pick one of the users
 * found (opens its profile screen).
 */
public class InstagramBulkDownloaderSearch extends ActivityHost implements Callback<JsonObject> {
    /**
     * One list instance shared with UserListAdapter: it is cleared and refilled in place, then the
     * adapter is notified, never replaced.
     */
    public final ArrayList<UserUser> users = new ArrayList<>();
    public UserListAdapter adapter;
    public EditText searchText;
    public Button searchButton;
    public ProgressBar progressBar;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_bulk_downloader_search);
        searchText = (EditText) findViewById(R.id.search_user_text);
        searchButton = (Button) findViewById(R.id.search_user_button);
        progressBar = (ProgressBar) findViewById(R.id.search_progress);
        emptyText = (TextView) findViewById(R.id.search_empty_text);
        RecyclerView list = (RecyclerView) findViewById(R.id.search_users_list);
        adapter = new UserListAdapter(this, users);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        searchButton.setOnClickListener(new ActivityClickListener(this, 4));
    }

    public static void handleClick(InstagramBulkDownloaderSearch act, View view) {
        if (view.getId() == R.id.search_user_button) {
            String name = act.searchText.getText().toString().trim();
            // A name that trims to empty sends no request and leaves the current list as is.
            if (!name.equals("")) {
                act.search(name);
            }
        }
    }

    public void search(String name) {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // Retrofit's Android callbacks arrive on the main thread, so the response handlers may
        // touch views directly.
        InstagramService.create().searchUsers(InstagramService.loginCookie(this), name).enqueue(this);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        progressBar.setVisibility(View.GONE);
        // Cleared before the body check, so a failed answer also leaves an empty list rather than
        // the previous results.
        users.clear();
        JsonObject body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP answer, which is shown as a failed
        // request.
        if (body == null) {
            showEmpty(R.string.bulk_request_failed);
            return;
        }
        // Each element of "users" is expected to be an object whose "user" member maps to
        // UserUser. No "users" key yields an empty list and the "no user found" text.
        if (body.has("users")) {
            Gson gson = new Gson();
            for (JsonElement entry : body.getAsJsonArray("users")) {
                users.add(gson.fromJson(entry.getAsJsonObject().get("user"), UserUser.class));
            }
        }
        adapter.notifyDataSetChanged();
        if (users.isEmpty()) {
            showEmpty(R.string.bulk_no_user_found);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        users.clear();
        adapter.notifyDataSetChanged();
        showEmpty(R.string.bulk_request_failed);
    }

    /**
     * Notifies the adapter again because the null-body path returns before onResponse's own
     * notify.
     */
    void showEmpty(int text) {
        adapter.notifyDataSetChanged();
        emptyText.setText(text);
        emptyText.setVisibility(View.VISIBLE);
    }
}
