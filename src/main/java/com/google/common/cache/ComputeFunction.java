package com.google.common.cache;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * The constructor chosen sets the kind; both constructors keep the function in function and the
 * argument in argument.
 */
public final class ComputeFunction implements BiFunction{
    public final Object function;
    public final Object argument;
    /**
     * Set to 0 by the Function constructor and 1 by the BiFunction one; nothing else sets it.
     */
    public final int kind;

    public ComputeFunction(Function function, Object argument) {
        this.kind = 0;
        this.function = function;
        this.argument = argument;
    }

    /**
     * Taking argument first keeps this overload distinct from the Function constructor.
     */
    public ComputeFunction(Object argument, BiFunction function) {
        this.kind = 1;
        this.argument = argument;
        this.function = function;
    }

    @Override
    public final Object apply(Object t, Object u) {
        switch (kind){
            case 0:
                // The cast holds only because kind 0 comes from the Function constructor; the
                // argument goes after the function here.
                return LocalCache.Ahx((Function) function, argument, t, u);
            default:
                // In this branch the argument goes before the function, the reverse of kind 0.
                return LocalCache.aux(argument, (BiFunction) function, t, u);
        }
    }
}
