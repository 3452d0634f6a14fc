/*
 * Wraps the subscription screen's inflated layout for typed access. Only the static inflate can
 * build it, because the constructor is private; it finds four child views by id and stores two of
 * them under two field names each.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;

/**
 * Views of the subscription screen (activity_subscription). Its callers read the status text as
 * statusText or messageView and the offers list as recyclerView or listView: the same two views.
 */
public final class SubscriptionBinding {
    public final LinearLayout rootLayout;
    public final TextView statusText;
    public final TextView messageView;
    public final RecyclerView recyclerView;
    public final RecyclerView listView;
    public final Button restoreButton;
    public final Button closeButton;

    private SubscriptionBinding(LinearLayout rootLayout, TextView statusText, RecyclerView recyclerView,
                                Button restoreButton, Button closeButton) {
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        // An alias, not a second view: a change made through either name changes the same status
        // text.
        this.messageView = statusText;
        this.recyclerView = recyclerView;
        // The same list as recyclerView, so an adapter set through one name shows through the
        // other.
        this.listView = recyclerView;
        this.restoreButton = restoreButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at inflation, so the caller sets the returned root as its content itself.
        View root = inflater.inflate(R.layout.activity_subscription, null, false);
        return new SubscriptionBinding((LinearLayout) root,
                root.findViewById(R.id.txt_status),
                root.findViewById(R.id.recycler_subscriptions),
                root.findViewById(R.id.btn_restore),
                root.findViewById(R.id.btn_close));
    }
}
