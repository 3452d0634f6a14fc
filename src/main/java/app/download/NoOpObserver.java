package app.download;

import reactive.BaseCompletableObserver;

/**
 * Completable observer that ignores both completion and errors; the kind argument is not stored.
 */
public final class NoOpObserver extends BaseCompletableObserver {

    public NoOpObserver(int kind) { }
    
    @Override
    public final void onError(Throwable e) { }

    @Override
    public final void onComplete() { }
}
