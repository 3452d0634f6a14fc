package com.google.common.hash;

import java.util.function.Supplier;

/**
 * Each get passes the same funnel, expected insertions and false positive rate to BloomFilter.create.
 */
public final class aux_2 implements Supplier {
    public final Funnel CoYr4;
    public final long cOPde;
    public final double COR;

    public aux_2(Funnel funnel, long expectedInsertions, double falsePositiveRate) {
        this.CoYr4 = funnel;
        this.cOPde = expectedInsertions;
        this.COR = falsePositiveRate;
    }

    @Override
    public final Object get() {
        return BloomFilter.create(CoYr4, (long)cOPde, (double)COR);
    }
}
