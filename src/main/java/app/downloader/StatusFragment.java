// SKELETON (owner: issue 13) - replace with the owner's class
package app.downloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnerix.okallvideodownloader.R;

/** The WhatsApp status saver page. */
public class StatusFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        view.setText(R.string.status_saver);
        return view;
    }
}
