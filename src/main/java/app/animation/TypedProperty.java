/*
 * Property whose value type is fixed by a numeric code and whose set call passes the value to the
 * matching typed setter.
 */
package app.animation;

import android.util.Property;

public abstract class TypedProperty extends Property {
    public final int valueType;

    // Type 1 animates Integer values, every other type animates Float values.
    public TypedProperty(String name, final int valueType) {
        super(valueType == 1 ? Integer.class : Float.class, name);
        this.valueType = valueType;
    }

    @Override
    public final void set(Object object, Object value) {
        switch (valueType) {
            case 1:
                // Unboxes the value, so a null or non-Integer value fails here; the int setter
                // takes the value before the target.
                setIntValue((Integer) value, object);
                break;

            default:
                setFloatValue(object, (Float) value);
                break;
        }
    }

    public abstract void setFloatValue(Object object, float value);

    public abstract void setIntValue(int value, Object object);
}
