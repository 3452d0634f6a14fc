/*
 * Same callbacks as Emitter but without onNext, so it receives no values.
 */
package scheduling;

import io.reactivex.disposables.Disposable;

public interface Observer {
    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable disposable);
}
