package com.bumptech.glide;

public final class aux_2 implements Cloneable {
    
    /**
     * Equality depends only on the runtime type. Any two aux_2 instances compare equal.
     */
    public final boolean Ahx(Object obj) {
        if (obj instanceof aux_2) {
            aux_2 cacheKey = (aux_2) obj;
            com.bumptech.glide.manager.coVde_2 value = retrofit2.Ahx_2.coVde;
            cacheKey.getClass();
            return compat.Equality.areEqual(value, value);
        }
        return false;
    }

    public final aux_2 clone() {
        try {
            return (aux_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final int ahx() {
        // All instances share one hash taken from a single static value, which stays consistent
        // with equals.
        return retrofit2.Ahx_2.coVde.hashCode();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof aux_2) && Ahx(obj);
    }

    public final int hashCode() {
        return ahx();
    }
}
