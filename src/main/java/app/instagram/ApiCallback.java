/*
 * Fills a followers or following list from the JSON reply of a Retrofit call, with the variant
 * choosing which fragment is served. On a response it dismisses the fragment's dialog, parses the
 * body with Gson into an InstagramFollowersModel, appends each edge's node to the fragment's nodes
 * list, notifies its adapter, and stores the page's end cursor in the fragment's endCursor. On
 * failure it only dismisses the dialog. All results are written into public fields of the fragment
 * (model, edges, nodes, adapter, endCursor).
 */
package app.instagram;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belnerix.okallvideodownloader.models.instafollowers.Edge;
import com.belnerix.okallvideodownloader.models.instafollowers.InstagramFollowersModel;
import com.belnerix.okallvideodownloader.models.instafollowers.Node;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is cast by variant alone, so a variant of 0 with a FollowingFragment, or any other
 * value with a FollowersFragment, throws ClassCastException on either callback.
 */
public final class ApiCallback implements Callback {
    // 0 serves a FollowersFragment, any other value a FollowingFragment
    public final int variant;
    public final Fragment fragment;

    /**
     * The fragment comes first and the variant second, the reverse of the field order.
     */
    public ApiCallback(Fragment listFragment, int i) {
        this.variant = i;
        this.fragment = listFragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                System.out.println("response1122334455_jsomobj:   " + response);
                FollowersFragment followersFragment = (FollowersFragment) fragment;
                // The dialog is dismissed before any parsing, so it closes even when the body
                // cannot be read.
                Dialog dialog = followersFragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A null body, a missing field or a bad cast all land in the catch below. Nodes
                // added before the failure stay in the list, and the adapter is told of them.
                try {
                    String followersJson = ((JsonObject) response.body()).toString();
                    System.out.println("hvjksdhfhdkd " + followersJson);
                    ((FollowersFragment) fragment).model = new Gson().fromJson(followersJson, InstagramFollowersModel.class);
                    ((FollowersFragment) fragment).edges = ((FollowersFragment) fragment).model.getData().getUser().getEdge_followed_by();
                    // Nodes are appended, never cleared, so each page adds to the rows already
                    // shown: two pages of 12 give 24 rows.
                    for (int i = 0; i < ((FollowersFragment) fragment).edges.getEdges().size(); i++) {
                        Node node = ((Edge) ((FollowersFragment) fragment).edges.getEdges().get(i)).getNode();
                        ((FollowersFragment) fragment).nodes.add(node);
                        System.out.println("hvjksdhfhdkd " + node.getIsVerified());
                    }
                    ((FollowersFragment) fragment).adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    ((FollowersFragment) fragment).adapter.notifyDataSetChanged();
                }
                // The cursor is read in its own try, so it is attempted even after a parse
                // failure; an exception here resets endCursor to the empty string.
                try {
                    ((FollowersFragment) fragment).endCursor = ((FollowersFragment) fragment).edges.getPage_info().getEnd_cursor();
                    System.out.println("response1122334455cursor:   cursor value " + ((FollowersFragment) fragment).endCursor);
                    return;
                } catch (Exception e2) {
                    // followersFragment is the same object as fragment, only cast earlier.
                    followersFragment.endCursor = "";
                    e2.printStackTrace();
                    return;
                }
            // Mirrors case 0 for a FollowingFragment, differing only in the edge field it reads.
            default:
                System.out.println("response1122334455_jsomobj:   " + response);
                FollowingFragment followingFragment = (FollowingFragment) fragment;
                Dialog dialog2 = followingFragment.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                try {
                    String followingJson = ((JsonObject) response.body()).toString();
                    System.out.println("hvjksdhfhdkd " + followingJson);
                    ((FollowingFragment) fragment).model = new Gson().fromJson(followingJson, InstagramFollowersModel.class);
                    ((FollowingFragment) fragment).edges = ((FollowingFragment) fragment).model.getData().getUser().getEdge_follow();
                    for (int i2 = 0; i2 < ((FollowingFragment) fragment).edges.getEdges().size(); i2++) {
                        Node node2 = ((Edge) ((FollowingFragment) fragment).edges.getEdges().get(i2)).getNode();
                        ((FollowingFragment) fragment).nodes.add(node2);
                        System.out.println("hvjksdhfhdkd " + node2.getIsVerified());
                    }
                    ((FollowingFragment) fragment).adapter.notifyDataSetChanged();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    ((FollowingFragment) fragment).adapter.notifyDataSetChanged();
                }
                // As for followers, any exception while reading the page info leaves endCursor as
                // the empty string.
                try {
                    ((FollowingFragment) fragment).endCursor = ((FollowingFragment) fragment).edges.getPage_info().getEnd_cursor();
                    System.out.println("response1122334455cursor:   cursor value " + ((FollowingFragment) fragment).endCursor);
                    return;
                } catch (Exception e4) {
                    followingFragment.endCursor = "";
                    e4.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                System.out.println("response1122334455:   Failed0");
                Dialog dialog = ((FollowersFragment) fragment).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                System.out.println("response1122334455:   Failed0");
                Dialog dialog2 = ((FollowingFragment) fragment).dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
