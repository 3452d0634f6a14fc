package com.google.common.primitives;

import java.util.function.LongConsumer;

/**
 * Appends each streamed long to the builder in arrival order.
 */
public final class YhXde_2 implements LongConsumer {
    public final ImmutableLongArray.Builder aux;

    public YhXde_2(ImmutableLongArray.Builder builder) {
        this.aux = builder;
    }

    @Override
    public final void accept(long value) {
        this.aux.add(value);
    }
}
