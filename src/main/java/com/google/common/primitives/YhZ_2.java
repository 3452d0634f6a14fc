package com.google.common.primitives;

import java.util.function.IntConsumer;

/**
 * Appends each streamed int to the builder in arrival order.
 */
public final class YhZ_2 implements IntConsumer {
    public final ImmutableIntArray.Builder aux;

    public YhZ_2(ImmutableIntArray.Builder builder) {
        this.aux = builder;
    }

    @Override
    public final void accept(int value) {
        this.aux.add(value);
    }
}
