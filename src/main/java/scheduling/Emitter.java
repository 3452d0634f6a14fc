/*
 * Callback contract receiving values, completion, errors and a subscription disposable.
 */
package scheduling;

import io.reactivex.disposables.Disposable;

public interface Emitter {
    void onNext(Object value);

    void onComplete();

    void onError(Throwable e);

    void onSubscribe(Disposable disposable);
}
