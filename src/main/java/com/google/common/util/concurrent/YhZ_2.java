package com.google.common.util.concurrent;

import java.util.function.BiFunction;
import java.util.function.LongUnaryOperator;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

/**
 * The cast on Ahx only holds when kind matches the type of the function passed in.
 */
public final class YhZ_2 implements BiFunction {

    public final Object Ahx;
    public final int aux;

    public YhZ_2(Object function, int kind) {
        this.aux = kind;
        this.Ahx = function;
    }

    @Override
    public final Object apply(Object t, Object u) {
        // the wrapped object's type depends on the kind given at construction
        switch (aux){
            case 0:
                // Kind 0 also requires u to be a Long.
                return AtomicLongMap.YJN((LongUnaryOperator) Ahx, t, (Long)u);
            case 1:
                // Kind 1 expects the FailableBiFunction nested in
                // org.apache.commons.lang3.Functions.
                return Functions.COR((Functions.FailableBiFunction) Ahx, t, u);
            default:
                // Every other kind expects the FailableBiFunction from
                // org.apache.commons.lang3.function.
                return Failable.YJN((FailableBiFunction) Ahx, t, u);
        }
    }
}
