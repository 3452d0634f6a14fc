/*
 * Wraps three stored objects so they can be passed to APIs expecting a supplier, runnable, boolean
 * supplier, critical section or task continuation. get, run and getAsBoolean treat first as a
 * two-argument function, consumer or predicate and call it with second and third. They use the
 * older Functions helpers for modes 2, 3 and 4 respectively and the Failable helpers for any other
 * mode. execute and then ignore mode and read the three objects as a transport scheduler, context
 * and event, or as a remote config and two config tasks. Each instance works only through the
 * interface whose casts match what it was built with.
 */
package app.tasks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.lang3.function.FailableSupplier;

public final class TaskAction implements SynchronizationGuard.CriticalSection, Continuation, Functions.FailableSupplier, Functions.FailableRunnable, FailableBooleanSupplier, FailableSupplier, FailableRunnable {
    // Selects which of the wrapped calls get(), run() and getAsBoolean() perform.
    public final int mode;
    /**
     * Holds the callable or owning object; second and third hold its two inputs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskAction(Object first, int mode, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Mode 2 goes through Functions.apply and every other mode through Failable.apply; both call
     * the function with second and third and rethrow a checked exception as an unchecked one.
     */
    @Override
    public final Object get() {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 2:
                return Functions.apply((Functions.FailableBiFunction) first, second, third);
            default:
                return Failable.apply((FailableBiFunction) first, second, third);
        }
    }

    /**
     * Ignores mode and always casts to DefaultScheduler, TransportContext and EventInternal. It
     * calls eventStore.persist, then workScheduler.schedule, with the same context, and returns null.
     */
    @Override
    public final Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal event = (EventInternal) this.third;
        // Persisting before scheduling means the work scheduled for this context can find the
        // event already in the store.
        scheduler.eventStore.persist(transportContext, event);
        scheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    /**
     * Mode 3 uses Functions.accept and any other mode uses Failable.accept, with second and third
     * as the two arguments.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 3:
                Functions.accept((Functions.FailableBiConsumer) first, second, third);
                return;
            default:
                Failable.accept((FailableBiConsumer) first, second, third);
                return;
        }
    }

    /**
     * Mode 4 uses Functions.test and any other mode uses Failable.test, returning the predicate's
     * answer for second and third.
     */
    @Override
    public final boolean getAsBoolean() {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 4:
                return Functions.test((Functions.FailableBiPredicate) first, second, third);
            default:
                return Failable.test((FailableBiPredicate) first, second, third);
        }
    }

    /**
     * The task passed in is not read; the result comes from the two stored tasks. A failed or
     * empty primary task yields false. Otherwise the primary config is put into the activated
     * cache, and the returned task continues from that write on the config's executor with aux_2.
     */
    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
        Task primaryTask = (Task) this.second;
        Task secondaryTask = (Task) this.third;
        firebaseRemoteConfig.getClass();
        Task resultTask;
        if (!primaryTask.isSuccessful() || primaryTask.getResult() == null) {
            resultTask = Tasks.forResult(false);
        } else {
            ConfigContainer primaryConfig = (ConfigContainer) primaryTask.getResult();
            if (secondaryTask.isSuccessful()) {
                ConfigContainer secondaryConfig = (ConfigContainer) secondaryTask.getResult();
                // A secondary task that failed or holds null skips this comparison, so the primary
                // config is written; equal fetch times, say 1000 and 1000, return false without
                // writing.
                if (secondaryConfig != null && primaryConfig.fetchTime.equals(secondaryConfig.fetchTime)) {
                    return Tasks.forResult(false);
                }
            }
            resultTask = firebaseRemoteConfig.activatedConfigsCache.put(primaryConfig).continueWith(firebaseRemoteConfig.executor, new com.google.firebase.remoteconfig.aux_2(firebaseRemoteConfig));
        }
        return resultTask;
    }
}
