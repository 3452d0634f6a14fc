package com.google.common.util.concurrent;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * The cast on receiver in each branch only holds when kind matches the receiver passed in.
 */
public final class BiConsumerAdapter implements BiConsumer {

    public final int kind;
    public final Object receiver;

    /**
     * Nothing is checked here: a receiver that does not match kind throws ClassCastException only
     * on the first accept.
     */
    public BiConsumerAdapter(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }
    @Override
    public final void accept(Object t, Object u) {
        // the receiver's type depends on the kind given at construction
        switch (kind){
            // Kind 0: t is the key and u must be a Long, or the cast throws ClassCastException.
            case 0:
                ((AtomicLongMap) receiver).put(t, (Long)u);
                break;
            case 1:
                // Kind 1 expects the consumer type nested in org.apache.commons.lang3.Functions.
                Functions.accept((Functions.FailableBiConsumer) receiver, t, u);
                break;
            default:
                // Every other kind expects the FailableBiConsumer from
                // org.apache.commons.lang3.function.
                Failable.accept((FailableBiConsumer) receiver, t, u);
                break;
        }
    }
}
