/*
 * Keeps one property's keyframe fractions and values together, holding the caller's arrays as
 * given rather than copies.
 */
package app.animation;

import android.util.Property;

public abstract class PropertyHolder {
    public final float[] fractions;
    public final Property property;
    public final Object[] values;
    public PropertyHolder(float[] fractions, TypedProperty property, Object[] values) {
        this.fractions = fractions;
        this.property = property;
        this.values = values;
    }
}
