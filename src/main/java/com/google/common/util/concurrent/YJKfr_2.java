package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class YJKfr_2 implements LongUnaryOperator {

    public final LongBinaryOperator Ahx;
    public final long ahx;
    public final int aux;

    /**
     * kind picks the AtomicLongMap helper; operator and identity go to both branches in the same
     * order.
     */
    public YJKfr_2(LongBinaryOperator operator, long identity, int kind) {
        this.aux = kind;
        this.Ahx = operator;
        this.ahx = identity;
    }

    @Override
    public final long applyAsLong(long operand) {
        switch (aux){
            case 0:
                return AtomicLongMap.YhXde(Ahx, ahx, operand);
            default:
                // Every kind other than 0 lands here.
                return AtomicLongMap.Ahx(Ahx, ahx, operand);
        }
    }
}
