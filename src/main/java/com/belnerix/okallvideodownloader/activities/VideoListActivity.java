// SKELETON (owner: issue 13) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The saved statuses list (its rows' delete dialog). */
public abstract class VideoListActivity extends RecyclerView.Adapter {
    public List items;
    public Context context;
}
