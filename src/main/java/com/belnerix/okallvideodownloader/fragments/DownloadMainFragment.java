// SKELETON (owner: issue 9) - replace with the owner's class
package com.belnerix.okallvideodownloader.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.rewarded.RewardItem;

import app.functional.UnaryFunction;
import kotlin.jvm.internal.Ref;

/** The old main screen's download page: only what issue 8's files call. */
public class DownloadMainFragment extends Fragment {
    public WebView webViewInsta;
    public Activity myselectedActivity;

    public void dismissMyDialogFrag() {
    }

    public void dismissMyDialogErrorToastFrag() {
    }

    public static void onRewardEarned(RewardItem item) {
    }

    public static void onDialogButtonClick(Dialog dialog, DownloadMainFragment fragment, View view) {
    }

    public static void applyFunction(UnaryFunction function, Object input) {
    }

    public static void onLinkReceived(DownloadMainFragment fragment, String link) {
    }

    public static void onResultReceived(DownloadMainFragment fragment, Ref.ObjectRef result) {
    }

    public static void onSheetOptionClick(DownloadMainFragment fragment, Object sheet, Object option, View view) {
    }
}
