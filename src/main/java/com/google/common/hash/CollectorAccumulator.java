/*
 * Accumulator step for collectors that adds each element u into the container t. The kind fixes
 * the type t is cast to, so a container that does not match the kind fails with
 * ClassCastException.
 */
package com.google.common.hash;

import java.util.List;
import java.util.function.BiConsumer;

public final class CollectorAccumulator implements BiConsumer{
    public final int kind;

    public CollectorAccumulator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t, Object u) {
        // 0 puts into a BloomFilter, any other value adds to a List
        switch (kind){
            case 0:
                ((BloomFilter) t).put(u);
                break;
            case 1:
            default:
                ((List) t).add(u);
                break;
        }
    }
}
