/*
 * Lets any LongConsumer producer fill an ImmutableLongArray.Builder. accept adds each long to the
 * held builder in the order it is given.
 */
package com.google.common.primitives;

import java.util.function.LongConsumer;

public final class LongArrayAppender implements LongConsumer {
    public final ImmutableLongArray.Builder builder;

    public LongArrayAppender(ImmutableLongArray.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(long value) {
        this.builder.add(value);
    }
}
