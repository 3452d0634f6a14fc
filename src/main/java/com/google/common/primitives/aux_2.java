package com.google.common.primitives;

import java.util.function.DoubleConsumer;

/**
 * Appends each streamed double to the builder in arrival order.
 */
public final class aux_2 implements DoubleConsumer {
    public final ImmutableDoubleArray.Builder aux;

    public aux_2(ImmutableDoubleArray.Builder builder) {
        this.aux = builder;
    }

    @Override
    public final void accept(double value) {
        this.aux.add(value);
    }
}
