/*
 * Lets any DoubleConsumer producer fill an ImmutableDoubleArray.Builder. Each value passed to
 * accept is added to the held builder, in call order.
 */
package com.google.common.primitives;

import java.util.function.DoubleConsumer;

public final class DoubleArrayAppender implements DoubleConsumer {
    public final ImmutableDoubleArray.Builder builder;

    public DoubleArrayAppender(ImmutableDoubleArray.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(double value) {
        this.builder.add(value);
    }
}
