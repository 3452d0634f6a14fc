/*
 * A BiFunction for a map's remapping calls. apply passes the shared noValue flag, newValue, the
 * key and the current value to AtomicLongMap.YJMde and returns its answer; the value must be a
 * Long or null.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

public final class PutIfAbsentFunction implements BiFunction{

    public final AtomicBoolean noValue;
    public final long newValue;

    public PutIfAbsentFunction(AtomicBoolean noValue, long newValue) {
        this.noValue = noValue;
        this.newValue = newValue;
    }

    @Override
    public final Object apply(Object t, Object u) {
        return AtomicLongMap.YJMde(noValue, newValue, t, (Long)u);
    }
}
