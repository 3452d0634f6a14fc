// SKELETON (owner: issue 10) - replace with the owner's class
package app.instagram;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FollowingFragment extends Fragment {
    public static int REQUEST_ID;
    public String userId = "";
    public Binding binding;

    public static class Binding {
        public View swipeRefresh;
    }

    public void fetchData() {
    }
}
