// SKELETON (owner: issue 15) - replace with the owner's class
package com.belnerix.okallvideodownloader.activities;

public final class BillingRunnable implements Runnable {
    public BillingRunnable(BillingCallback callback, int kind) {
    }

    @Override
    public void run() {
    }
}
