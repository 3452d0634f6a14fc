// SKELETON (owner: issue 9) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities.newUi;

import androidx.fragment.app.Fragment;

public class DownloadMainFragmentNewUi extends Fragment {
    public static void showStatus(DownloadMainFragmentNewUi fragment, String message) {
    }
}
