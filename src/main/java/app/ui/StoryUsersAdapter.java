/*
 * Filterable RecyclerView adapter for the story users list. It binds each ModelUsrTray to a row
 * with a username, full name and avatar, reading the user object first and the owner object if
 * that fails. Tapping a row creates an ItemClickListener in mode 2, which passes the index and
 * item to the StoryUserListener. Rows, counts and clicks all read users, while allUsers keeps the
 * list given to the constructor and getFilter builds a ListFilter around this adapter.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.ListFilter;
import app.stories.StoryUserListener;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.storymodels.ModelUsrTray;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.PrintStream;
import java.util.ArrayList;

public final class StoryUsersAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * This starts as the same object as users. Until users is reassigned, changes to that list
     * show through both fields.
     */
    public final ArrayList allUsers;
    public final Activity activity;
    public final StoryUserListener listener;
    /**
     * This is not final, so it can be replaced. Binding, getItemCount and ItemClickListener all
     * read whichever list it holds at that moment.
     */
    public ArrayList users;

    public StoryUsersAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, StoryUserListener storyUserListener) {
        this.activity = fragmentActivity;
        this.users = arrayList;
        this.listener = storyUserListener;
        this.allUsers = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserItemHolder userItemHolder = (UserItemHolder) viewHolder;
        TextView textView = userItemHolder.username;
        CircleImageView circleImageView = userItemHolder.avatar;
        Activity activity = this.activity;
        try {
            // Rows with a media count of zero or less get no name, avatar or click listener: what a
            // recycled row showed before is cleared.
            if (((ModelUsrTray) this.users.get(i)).getMedia_count() > 0) {
                try {
                    // The "" + concatenation turns a null username into the text "null". If both
                    // getters throw, the view keeps the name a recycled row had before.
                    textView.setText("" + ((ModelUsrTray) this.users.get(i)).getUser().getUsername());
                } catch (Exception e) {
                    System.out.println("errorisnnnnnn: " + e.getMessage());
                    try {
                        textView.setText("" + ((ModelUsrTray) this.users.get(i)).getOwner().getUsername());
                    } catch (Exception e1) {
                        System.out.println("errorisnnnnnn: " + e1.getMessage());
                    }
                }
                try {
                    // The full name uses the same user-then-owner fallback as the name.
                    userItemHolder.fullName.setText("" + ((ModelUsrTray) this.users.get(i)).getUser().getFull_name());
                } catch (Exception e) {
                    System.out.println("errorisnnnnnn: " + e.getMessage());
                    try {
                        userItemHolder.fullName.setText("" + ((ModelUsrTray) this.users.get(i)).getOwner().getFull_name());
                    } catch (Exception e1) {
                        System.out.println("errorisnnnnnn: " + e1.getMessage());
                    }
                }
                try {
                    // The "" + prefix turns a null picture URL into the string "null", and Glide
                    // is then asked to load that string.
                    com.bumptech.glide.Glide.with(activity).load("" + ((ModelUsrTray) this.users.get(i)).getUser().getProfile_pic_url()).placeholder(R.drawable.storydefault).centerCrop().into(circleImageView);
                } catch (Exception e) {
                    System.out.println("errorisnnnnnn: " + e.getMessage());
                    try {
                        com.bumptech.glide.Glide.with(activity).load("" + ((ModelUsrTray) this.users.get(i)).getOwner().getProfile_pic_url()).placeholder(R.drawable.storydefault).centerCrop().into(circleImageView);
                    } catch (Exception e1) {
                        System.out.println("errorisnnnnnn: " + e1.getMessage());
                    }
                }
                // Mode 2 reaches the default branch of ItemClickListener, which hands index i and
                // this row's item to the listener.
                userItemHolder.itemLayout.setOnClickListener(new ItemClickListener(this, i, 2));
                try {
                    // This second request goes to the same image view, so Glide replaces the
                    // request made above. If getUser() throws, the earlier request, including an
                    // owner fallback, stays in place.
                    com.bumptech.glide.Glide.with(activity).load(((ModelUsrTray) this.users.get(i)).getUser().getProfile_pic_url()).placeholder(R.drawable.storydefault).centerCrop().into(circleImageView);
                } catch (Exception e) {
                    System.out.println("errorisnnnnnn: " + e.getMessage());
                }
            } else {
                textView.setText("");
                userItemHolder.fullName.setText("");
                circleImageView.setImageResource(R.drawable.storydefault);
                userItemHolder.itemLayout.setOnClickListener(null);
            }
        } catch (Exception e) {
            PrintStream printStream = System.out;
            printStream.println("errorisnnnnnn: " + e.getMessage());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is used only for layout parameters. RecyclerView attaches the row itself.
        return new UserItemHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_userlist_placeholder, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.users;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // Each call returns a new ListFilter bound to this adapter with mode 2.
        return new ListFilter(2, this);
    }
}
