// SKELETON (owner: issue 9) - replace with the owner's class
package com.belnerix.okallvideodownloader.fragments;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

public class DownloadMainFragment extends Fragment {
    public static void onDialogButtonClick(Dialog dialog, DownloadMainFragment fragment, View view) {
    }
}
