/*
 * Completion and errors are both ignored, so a Completable subscribed with this observer reports
 * nothing back, not even a failure.
 */
package com.belnerix.okallvideodownloader.activities;

import io.reactivex.observers.DisposableCompletableObserver;

public final class NoOpCompletableObserver extends DisposableCompletableObserver {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
