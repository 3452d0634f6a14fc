package com.bumptech.glide;

public final class PlainTransitionOptions implements Cloneable {
    
    /**
     * Equality depends only on the runtime type. Any two PlainTransitionOptions instances compare equal.
     */
    public final boolean sameFactory(Object obj) {
        if (obj instanceof PlainTransitionOptions) {
            PlainTransitionOptions other = (PlainTransitionOptions) obj;
            com.bumptech.glide.manager.coVde_2 value = retrofit2.Ahx_2.coVde;
            other.getClass();
            return compat.Equality.areEqual(value, value);
        }
        return false;
    }

    public final PlainTransitionOptions clone() {
        try {
            // A shallow copy is enough because the class declares no fields of its own.
            return (PlainTransitionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run; wrapping the
            // exception avoids declaring it.
            throw new RuntimeException(e);
        }
    }

    public final int factoryHashCode() {
        // All instances share one hash taken from a single static value, which stays consistent
        // with equals.
        return retrofit2.Ahx_2.coVde.hashCode();
    }

    public final boolean equals(Object obj) {
        // sameFactory repeats the instanceof check, so either check alone gives the same result.
        return (obj instanceof PlainTransitionOptions) && sameFactory(obj);
    }

    public final int hashCode() {
        return factoryHashCode();
    }
}
