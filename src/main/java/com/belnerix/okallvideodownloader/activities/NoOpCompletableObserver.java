package com.belnerix.okallvideodownloader.activities;

import observers.BaseCompletableObserver;

/**
 * Ignores both completion and errors, so any failure reported to it is silently dropped.
 */
public final class NoOpCompletableObserver extends BaseCompletableObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
