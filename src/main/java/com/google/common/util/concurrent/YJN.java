package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;

public final class YJN implements LongBinaryOperator {

    public final int aux;

    public YJN(int kind) {
        this.aux = kind;
    }

    @Override
    public final long applyAsLong(long left, long right) {
        // Overflow wraps: Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
        return aux == 0? left+right:left+right;
    }
}
