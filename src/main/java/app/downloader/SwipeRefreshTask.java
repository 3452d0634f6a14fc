/*
 * Handles a swipe-to-refresh on StatusFragment when created with shouldRefresh true; otherwise the
 * callback does nothing. It drops the static cached favorites and recent keys, resets the
 * placeholder, shows progress and reloads statuses, then relies on a FragmentRefreshRunnable
 * posted two seconds later to stop the spinner.
 */
package app.downloader;

import utils.DownloadUtils;

import android.os.Handler;
import android.view.View;

import callbacks.RefreshCallback;

import models.StatusItem;

public final class SwipeRefreshTask implements RefreshCallback {
    public final StatusFragment fragment;
    public final boolean shouldRefresh;

    public SwipeRefreshTask(StatusFragment statusFragment, boolean shouldRefresh) {
        this.fragment = statusFragment;
        this.shouldRefresh = shouldRefresh;
    }

    @Override // callbacks.RefreshCallback
    public final void refreshSwipe() {
        StatusItem[] statusItemArr = StatusFragment.favoriteItems;
        StatusFragment statusFragment = this.fragment;
        statusFragment.getClass();
        if (this.shouldRefresh) {
            try {
                StatusFragment.favoriteItems = null;
                StatusFragment.recentKeys = null;
                // Reloading happens only when a status folder path is set and togglePreview
                // returns non-null; otherwise clearing the caches is the only effect.
                if (!statusFragment.statusPath.equals("") && statusFragment.togglePreview() != null) {
                    // The placeholder stays visible only when hasStatusList is set and
                    // findStatusItem finds nothing.
                    if (statusFragment.hasStatusList) {
                        if (statusFragment.findStatusItem() != null) {
                            statusFragment.placeholderView.setVisibility(View.GONE);
                        } else {
                            statusFragment.placeholderView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        statusFragment.placeholderView.setVisibility(View.GONE);
                    }
                    statusFragment.progressView.setVisibility(View.VISIBLE);
                    statusFragment.refreshLayout.setRefreshing(true);
                    statusFragment.loadStatuses();
                    // The no-argument Handler posts to the current thread's looper, so this must
                    // be called from a looper thread such as the main thread.
                    new Handler().postDelayed(new FragmentRefreshRunnable(statusFragment, 2), 2000L);
                }
            } catch (Exception e) {
                DownloadUtils.showError(statusFragment.context, "Error in swipe refresh " + e.getMessage());
            }
        }
    }
}
