/*
 * Casts the argument to Long and hands the test to AtomicLongMap.aux.
 */
package com.google.common.util.concurrent;

import java.util.function.Predicate;

public final class ZeroValuePredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        return AtomicLongMap.aux((Long)o);
    }
}
