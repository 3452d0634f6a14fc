// SKELETON (owner: issue 9) - replace with the owner's class
package com.belnerix.okallvideodownloader.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Ref;

public class DownloadMainFragment extends Fragment {
    public FragmentActivity myselectedActivity;

    public static void onLinkReceived(DownloadMainFragment fragment, String link) {
    }

    public static void onResultReceived(DownloadMainFragment fragment, Ref.ObjectRef result) {
    }

    public void dismissMyDialogFrag() {
    }
}
