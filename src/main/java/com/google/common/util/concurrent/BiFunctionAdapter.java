package com.google.common.util.concurrent;

import java.util.function.BiFunction;
import java.util.function.LongUnaryOperator;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

/**
 * The cast on function only holds when kind matches the type of the function passed in.
 */
public final class BiFunctionAdapter implements BiFunction {

    public final Object function;
    public final int kind;

    /**
     * Neither argument is checked here: a function that does not match kind throws
     * ClassCastException on the first apply, not at construction.
     */
    public BiFunctionAdapter(Object function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object t, Object u) {
        // the wrapped object's type depends on the kind given at construction
        switch (kind){
            // Kind 0 casts function to LongUnaryOperator; a null u passes the cast and reaches the
            // helper as null.
            case 0:
                // Kind 0 also requires u to be a Long.
                return AtomicLongMap.YJN((LongUnaryOperator) function, t, (Long)u);
            case 1:
                // Kind 1 expects the FailableBiFunction nested in
                // org.apache.commons.lang3.Functions.
                return Functions.apply((Functions.FailableBiFunction) function, t, u);
            default:
                // Every other kind expects the FailableBiFunction from
                // org.apache.commons.lang3.function.
                return Failable.apply((FailableBiFunction) function, t, u);
        }
    }
}
