// SKELETON (owner: issue 13) - replace with the owner's class
package app.downloader;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class StatusFragment extends Fragment {
    public RecyclerView recyclerView;
}
