package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

/**
 * Holds the AtomicBoolean passed in, so any change to it is seen by whoever holds the same object.
 */
public final class YhXde_2 implements BiFunction{

    public final AtomicBoolean aux;
    public final long Ahx;

    public YhXde_2(AtomicBoolean zeroed, long delta) {
        this.aux = zeroed;
        this.Ahx = delta;
    }

    @Override
    public final Object apply(Object t, Object u) {
        return AtomicLongMap.YJMde(aux, Ahx, t, (Long)u);
    }
}
