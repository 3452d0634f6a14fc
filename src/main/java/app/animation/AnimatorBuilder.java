/*
 * Collects keyframe series for one AnimatedTarget and turns them into a single endlessly repeating
 * ObjectAnimator. Callers add int or float series with addIntHolder or addFloatHolder, which check
 * that fractions and values line up and store the series under its property name. Callers may then
 * call setEasingCurve or change duration and startIndex before calling buildAnimator.
 * buildAnimator reads the shared valueHolders map and rotates every series so that its keyframes
 * begin at startIndex.
 */
package app.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.support.v4.media.PathInterpolatorFactory;
import android.view.animation.Interpolator;

import animated.AnimatedTarget;
import animated.FloatAnimatedProperty;
import animated.IntAnimatedProperty;

import helper.DownloadHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AnimatorBuilder {
    public final AnimatedTarget target;
    /**
     * Milliseconds passed to setDuration, so the built animator runs two-second cycles unless this
     * is changed first.
     */
    public long duration = 2000L;
    /**
     * Stays null until setEasingCurve runs; ObjectAnimator treats a null interpolator as linear.
     */
    public Interpolator interpolator;
    /**
     * This must be below every holder's fraction count, or buildAnimator reads past the end of the
     * array.
     */
    public int startIndex = 0;
    /**
     * Keyed by property name, so a second holder for the same name replaces the first; HashMap
     * iteration sets the order of the built holders.
     */
    public final HashMap valueHolders = new HashMap<>();

    public AnimatorBuilder(AnimatedTarget target) {
        this.target = target;
    }

    /**
     * Check if the array lengths are correct.
     * @param fractionsLength The length of the fractions array.
     * @param valuesLength The length of the values array.
     */
    public static void checkLengths(int fractionsLength, int valuesLength) {
        // Checked when a series is added, so buildAnimator can size each keyframe array from
        // fractions while it loops over values.
        if (fractionsLength != valuesLength) {
            throw new IllegalStateException(
                    String.format(
                            Locale.getDefault(),
                            "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
                            fractionsLength,
                            valuesLength
                    )
            );
        }
    }

    /**
     * Set an ease-in-out curve for the animator, applied over the given keyframe fractions.
     * @param fractions The keyframe fractions.
     */
    public final void setEasingCurve(float... fractions) {
        Interpolator curve;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0.42, 0, 0.58, 1 are the control points of the standard ease-in-out cubic Bézier.
            curve = PathInterpolatorFactory.create(0.42F, 0.0F, 0.58F, 1.0F);
        } else {
            // Before Lollipop the curve is built through DownloadHelper with the same control
            // points.
            curve = new DownloadHelper(0.42F, 0.0F, 0.58F, 1.0F, 2);
        }
        DownloadHelper keyframeCurve = new DownloadHelper(curve, new float[0]);
        keyframeCurve.fractions = fractions;
        interpolator = keyframeCurve;
    }

    /**
     * Add a new IntHolder.
     * @param fractions The fractions array.
     * @param property  The property to animate.
     */
    public final void addIntHolder(float[] fractions, IntAnimatedProperty property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        // Validation runs before put, so a rejected series never enters the map.
        valueHolders.put(property.getName(), new IntPropertyHolder(fractions, property, values));
    }

    /**
     * Add a new FloatHolder.
     * @param fractions The fractions array.
     * @param property  The property to animate.
     */
    public final void addFloatHolder(float[] fractions, FloatAnimatedProperty property, Float[] values) {
        checkLengths(fractions.length, values.length);
        valueHolders.put(property.getName(), new FloatPropertyHolder(fractions, property, values));
    }

    /**
     * Get ObjectAnimator animating multiple properties in the target.
     * @return The ObjectAnimator from the builder data.
     */
    public ObjectAnimator buildAnimator() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[valueHolders.size()];
        int index = 0;
        for (Map.Entry entry : (Set<Map.Entry>) valueHolders.entrySet()) {
            PropertyHolder propertyHolder = (PropertyHolder) entry.getValue();
            Keyframe[] frames = new Keyframe[propertyHolder.fractions.length];
            // Offsets are measured from the fraction at the start position, so that keyframe lands
            // at 0.
            float baseFraction = propertyHolder.fractions[startIndex];
            for (int valueIndex = startIndex; valueIndex < startIndex + propertyHolder.values.length; valueIndex++) {
                final int currentIndex = valueIndex - startIndex;
                // Wraps past the end; with three values and startIndex 1, indices 1, 2, 0 are read
                // into frames 0, 1, 2.
                int currentValueIndex = valueIndex % propertyHolder.values.length;
                float fraction = propertyHolder.fractions[currentValueIndex] - baseFraction;
                if (fraction < 0) {
                    // Entries before the start are shifted by the last fraction; fractions {0,
                    // 0.4, 1} with startIndex 1 give 0, 0.6, then 0 - 0.4 + 1 = 0.6.
                    fraction = fraction + propertyHolder.fractions[propertyHolder.fractions.length - 1];
                }
                // The keyframe type follows the holder subclass, which matches the Integer or
                // Float values that holder was given.
                if (propertyHolder instanceof IntPropertyHolder) {
                    frames[currentIndex] = Keyframe.ofInt(fraction, (Integer) propertyHolder.values[currentValueIndex]);
                } else if (propertyHolder instanceof FloatPropertyHolder) {
                    frames[currentIndex] = Keyframe.ofFloat(fraction, (Float) propertyHolder.values[currentValueIndex]);
                } else {
                    frames[currentIndex] = Keyframe.ofObject(fraction, propertyHolder.values[currentValueIndex]);
                }
            }
            holders[index++] = PropertyValuesHolder.ofKeyframe(propertyHolder.property, frames);
        }

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
