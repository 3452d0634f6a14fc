package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class AccumulateOperator implements LongUnaryOperator {

    public final LongBinaryOperator operator;
    public final long x;
    public final int kind;

    /**
     * kind picks the AtomicLongMap helper; operator and x go to both branches in the same
     * order.
     */
    public AccumulateOperator(LongBinaryOperator operator, long x, int kind) {
        this.kind = kind;
        this.operator = operator;
        this.x = x;
    }

    /**
     * operand is the value being updated; kind is fixed at construction, so one instance always
     * calls the same helper.
     */
    @Override
    public final long applyAsLong(long operand) {
        switch (kind){
            case 0:
                return AtomicLongMap.YhXde(operator, x, operand);
            default:
                // Every kind other than 0 lands here.
                return AtomicLongMap.Ahx(operator, x, operand);
        }
    }
}
