package com.belnerix.okallvideodownloader.activities;

import com.belnerix.okallvideodownloader.R;

import utils.DownloadUtils;

/**
 * UI steps of the subscription screen after a billing answer: 0 billing is connected, the offers
 * are listed; 1 billing disconnected; 2 no subscription is owned.
 */
public final class SubscriptionUiRunnable implements Runnable {
    public final BillingCallback billingCallback;
    public final int kind;

    public SubscriptionUiRunnable(BillingCallback billingCallback, int kind) {
        this.billingCallback = billingCallback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The owner must be a SubscriptionActivity, or this cast throws ClassCastException.
        SubscriptionActivity activity = (SubscriptionActivity) billingCallback.owner;
        // Any kind other than 0 and 1 gives the no-subscription message.
        switch (kind) {
            case 0:
                activity.showProducts();
                return;
            case 1:
                DownloadUtils.showMessage(activity, activity.getString(R.string.servicediss));
                return;
            default:
                DownloadUtils.showMessage(activity, activity.getString(R.string.nosubscription));
                return;
        }
    }
}
