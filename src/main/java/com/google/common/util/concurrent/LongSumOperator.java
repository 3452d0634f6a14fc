/*
 * Adds two longs for any kind, and the sum wraps on overflow, so Long.MAX_VALUE plus 1 yields
 * Long.MIN_VALUE.
 */
package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;

public final class LongSumOperator implements LongBinaryOperator {

    public final int kind;

    public LongSumOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(long left, long right) {
        return kind == 0? left+right:left+right;
    }
}
