/*
 * Lets any IntConsumer producer fill an ImmutableIntArray.Builder. accept adds each int to the
 * held builder in the order it is given.
 */
package com.google.common.primitives;

import java.util.function.IntConsumer;

public final class IntArrayAppender implements IntConsumer {
    public final ImmutableIntArray.Builder builder;

    public IntArrayAppender(ImmutableIntArray.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(int value) {
        this.builder.add(value);
    }
}
