// SKELETON (owner: issue 9) - replace with the owner's class
package com.belnerix.okallvideodownloader.fragments;

import androidx.fragment.app.Fragment;

import app.functional.UnaryFunction;

public class DownloadMainFragment extends Fragment {
    public static void applyFunction(UnaryFunction function, Object input) {
    }
}
