/*
 * Adapts a one-argument predicate into a two-argument test. Each pair goes through an entry-side
 * or a value-side helper, chosen by the kind given at construction.
 */
package com.google.common.cache;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class RemoveIfPredicate implements BiPredicate{
    public final int kind;
    public final Predicate filter;

    public RemoveIfPredicate(Predicate predicate, int kind) {
        this.kind = kind;
        this.filter = predicate;
    }

    @Override
    public final boolean test(Object t, Object u) {
        // 0 filters entries, any other value filters values
        switch (kind){
            case 0:
                return LocalCache.EntrySet.aux(filter, t, u);
            default:
                // Any nonzero kind takes this branch, negative ones included.
                return LocalCache.Values.aux(filter, t, u);
        }
    }
}
