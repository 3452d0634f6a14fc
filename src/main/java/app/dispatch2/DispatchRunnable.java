// SKELETON (owner: issue 15) - replace with the owner's class (app/dispatch2/DispatchRunnable.kt)
package app.dispatch2;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloader.DownloadFragment;
import app.downloader.StatusFragment;
import tasks.ScanTask;
import utils.DownloadUtils;

/** Kinds 23-27 of DispatchRunnable.kt, as that file has them. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 23:
                DownloadUtils.showMessage(((DownloadFragment) first).requireActivity(), "Error in swipe refresh " + ((Exception) second).getMessage());
                break;
            case 24: {
                DownloadFragment fragment = (DownloadFragment) ((ScanTask) first).fragment;
                fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                fragment.recyclerView.setAdapter((RecyclerView.Adapter) second);
                ((RecyclerView.Adapter) second).notifyDataSetChanged();
                break;
            }
            case 25:
                DownloadUtils.showMessage(((ScanTask) first).activity, "Error Loading Data " + ((Throwable) second).getMessage());
                break;
            case 26: {
                StatusFragment fragment = (StatusFragment) ((ScanTask) first).fragment;
                fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 2));
                fragment.recyclerView.setAdapter((RecyclerView.Adapter) second);
                ((RecyclerView.Adapter) second).notifyDataSetChanged();
                break;
            }
            case 27:
                DownloadUtils.showMessage(((ScanTask) first).activity, "Error " + ((Throwable) second).getMessage());
                break;
        }
    }
}
