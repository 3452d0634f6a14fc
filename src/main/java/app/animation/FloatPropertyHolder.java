/*
 * Ties a keyframe series to Float values and a float property, so buildAnimator emits float
 * keyframes.
 */
package app.animation;

import animated.FloatAnimatedProperty;

public final class FloatPropertyHolder extends PropertyHolder {
    public FloatPropertyHolder(float[] fractions, FloatAnimatedProperty property, Float[] values) {
        super(fractions, property, values);
    }
}
