/*
 * Int counterpart: Integer values with an int property, which become int keyframes.
 */
package app.animation;

import animated.IntAnimatedProperty;

public final class IntPropertyHolder extends PropertyHolder {
    public IntPropertyHolder(float[] fractions, IntAnimatedProperty property, Integer[] values) {
        super(fractions, property, values);
    }
}
