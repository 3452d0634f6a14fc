package com.google.common.util.concurrent;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;

/**
 * The cast on Ahx in each branch only holds when kind matches the target passed in.
 */
public final class coJ_2 implements BiConsumer {

    public final int aux;
    public final Object Ahx;

    public coJ_2(Object target, int kind) {
        this.aux = kind;
        this.Ahx = target;
    }
    @Override
    public final void accept(Object t, Object u) {
        // the target's type depends on the kind given at construction
        switch (aux){
            case 0:
                ((AtomicLongMap) Ahx).put(t, (Long)u);
                break;
            case 1:
                // Kind 1 expects the consumer type nested in org.apache.commons.lang3.Functions.
                Functions.accept((Functions.FailableBiConsumer) Ahx, t, u);
                break;
            default:
                // Every other kind expects the FailableBiConsumer from
                // org.apache.commons.lang3.function.
                Failable.accept((FailableBiConsumer) Ahx, t, u);
                break;
        }
    }
}
