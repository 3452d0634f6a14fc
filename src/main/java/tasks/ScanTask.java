// SKELETON (owner: issue 13) - replace with the owner's class
package tasks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ScanTask {
    public Fragment fragment;
    public Activity activity;
}
