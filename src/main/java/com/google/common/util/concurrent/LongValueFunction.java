/*
 * Unboxes a Long; null throws NullPointerException, and any other type throws ClassCastException.
 */
package com.google.common.util.concurrent;

import java.util.function.ToLongFunction;

public final class LongValueFunction implements ToLongFunction {

    @Override
    public final long applyAsLong(Object value) {
        return ((Long) value);
    }
}
