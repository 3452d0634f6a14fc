/*
 * Combiner step for collectors that merges two partial containers into one result. It passes them
 * to a bloom filter helper or to one of two list helpers, so both sides must match the cast for
 * the kind.
 */
package com.google.common.hash;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.Streams;

public final class CollectorCombiner implements BinaryOperator {
    public final int kind;

    public CollectorCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object left, Object right) {
        switch (kind){
            case 0:
                return BloomFilter.Ahx((BloomFilter)left, (BloomFilter)right);
            case 1:
                return Streams.ArrayCollector.aux((List) left, (List)right);
            // Any kind other than 0 or 1 ends up here.
            default:
                return org.apache.commons.lang3.stream.Streams.ArrayCollector.Ahx((List) left, (List) right);
        }
    }
}
