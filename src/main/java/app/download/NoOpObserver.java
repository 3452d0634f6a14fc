/*
 * Completable observer that ignores both completion and errors; the constructor's kind argument is
 * discarded.
 */
package app.download;

import io.reactivex.observers.DisposableCompletableObserver;

public final class NoOpObserver extends DisposableCompletableObserver {

    public NoOpObserver(int kind) { }
    
    @Override
    public final void onError(Throwable e) { }

    @Override
    public final void onComplete() { }
}
