/*
 * Binds each Node of the caller's list to a row with picture, full name, user name and verified
 * and private marks. handleNode starts the profile screen with the tapped user's name and id.
 * Since the list belongs to the caller, nodes it adds or clears appear once this adapter is
 * notified.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.activities.BulkDownloaderProfileActivity;
import com.belnerix.okallvideodownloader.models.instafollowers.Node;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the users of a followers or following page; tapping one opens that user's bulk-download
 * profile screen.
 */
public final class NodeListAdapter extends RecyclerView.Adapter implements NodeActionHandler {
    public final Activity activity;
    /**
     * Kept untyped and cast to Node on each bind, so every element must be a Node.
     */
    public final List nodes;

    public NodeListAdapter(Activity activity, List nodes) {
        this.activity = activity;
        this.nodes = nodes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_row_bulk_downloader_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchRowHolder holder = (SearchRowHolder) viewHolder;
        Node node = (Node) nodes.get(position);
        Glide.with(activity).load(node.profile_pic_url).placeholder(R.drawable.placeholderavatar).into(holder.thumbnail);
        holder.nameText.setText(node.full_name);
        holder.detailText.setText(node.username);
        // Boolean.TRUE.equals treats a null flag as false, so a user with no verified or private
        // value shows neither icon.
        holder.approvedIcon.setVisibility(Boolean.TRUE.equals(node.getIsVerified()) ? View.VISIBLE : View.GONE);
        holder.privateIcon.setVisibility(Boolean.TRUE.equals(node.is_private) ? View.VISIBLE : View.GONE);
        // Each bind makes a new listener holding this adapter, the bound node and mode 0, so
        // recycled rows never keep an earlier node.
        holder.itemView.setOnClickListener(new NodeClickListener(this, node, 0));
    }

    @Override
    public final int getItemCount() {
        return nodes.size();
    }

    @Override
    public final void handleNode(Node node) {
        // Both extras come from the tapped node: its user name as "username" and its id as "pkId".
        activity.startActivity(new Intent(activity, BulkDownloaderProfileActivity.class).putExtra("username", node.username).putExtra("pkId", node.id));
    }
}
