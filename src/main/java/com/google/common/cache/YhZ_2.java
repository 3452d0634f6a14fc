package com.google.common.cache;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Adapts one Predicate to a two-argument test; kind is final, so the branch chosen at construction
 * never changes.
 */
public final class YhZ_2 implements BiPredicate{
    public final int CoYr4;
    public final Predicate cOPde;

    public YhZ_2(Predicate predicate, int kind) {
        this.CoYr4 = kind;
        this.cOPde = predicate;
    }

    @Override
    public final boolean test(Object t, Object u) {
        // 0 filters entries, any other value filters values
        switch (CoYr4){
            case 0:
                // t and u are passed on in the order received; any non-zero kind falls through to
                // the Values branch.
                return LocalCache.EntrySet.aux(cOPde, t, u);
            default:
                return LocalCache.Values.aux(cOPde, t, u);
        }
    }
}
