package com.google.common.hash;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * t is the container and u the element; a kind that does not match t's runtime type fails with
 * ClassCastException.
 */
public final class Ahx_2 implements BiConsumer{
    public final int aux;

    public Ahx_2(int kind) {
        this.aux = kind;
    }

    @Override
    public final void accept(Object t, Object u) {
        // 0 puts into a BloomFilter, any other value adds to a List
        switch (aux){
            case 0:
                ((BloomFilter) t).put(u);
                break;
            case 1:
            default:
                ((List) t).add(u);
                break;
        }
    }
}
