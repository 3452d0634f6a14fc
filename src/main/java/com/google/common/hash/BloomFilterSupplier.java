package com.google.common.hash;

import java.util.function.Supplier;

/**
 * Each get passes the same funnel, expected insertions and false positive rate to BloomFilter.create.
 */
public final class BloomFilterSupplier implements Supplier {
    public final Funnel funnel;
    public final long expectedInsertions;
    public final double falsePositiveRate;

    /**
     * Values are not checked here; an invalid count or rate fails only when get calls create.
     */
    public BloomFilterSupplier(Funnel funnel, long expectedInsertions, double falsePositiveRate) {
        this.funnel = funnel;
        this.expectedInsertions = expectedInsertions;
        this.falsePositiveRate = falsePositiveRate;
    }

    @Override
    public final Object get() {
        // Each call gives a new, empty filter that shares no bits with filters from earlier calls.
        return BloomFilter.create(funnel, expectedInsertions, falsePositiveRate);
    }
}
