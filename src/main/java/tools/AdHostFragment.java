package tools;

import androidx.fragment.app.Fragment;

/**
 * A page that shows interstitials from its host activity (AdFullScreenCallback kind 1).
 */
public class AdHostFragment extends Fragment {
}
