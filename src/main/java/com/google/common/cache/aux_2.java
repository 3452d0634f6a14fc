package com.google.common.cache;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The constructor chosen sets the kind; both constructors keep the function in ahx and the
 * argument in Ahx.
 */
public final class aux_2 implements BiFunction{
    public final Object ahx;
    public final Object Ahx;
    public final int aux;

    public aux_2(Function function, Object argument) {
        this.aux = 0;
        this.ahx = function;
        this.Ahx = argument;
    }

    public aux_2(Object argument, BiFunction function) {
        this.aux = 1;
        this.Ahx = argument;
        this.ahx = function;
    }

    @Override
    public final Object apply(Object t, Object u) {
        switch (aux){
            case 0:
                // The cast holds only because kind 0 comes from the Function constructor; the
                // argument goes after the function here.
                return LocalCache.Ahx((Function) ahx, Ahx, t, u);
            default:
                // In this branch the argument goes before the function, the reverse of kind 0.
                return LocalCache.aux(Ahx, (BiFunction) ahx, t, u);
        }
    }
}
