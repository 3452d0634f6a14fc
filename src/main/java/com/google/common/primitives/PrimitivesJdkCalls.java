/*
 * Static forwards to JDK spliterator factories over array ranges, to Collection.removeIf with a
 * ZeroValuePredicate, and to ConcurrentHashMap.compute with a YJN remapping function.
 */
package com.google.common.primitives;

import com.google.android.material.color.utilities.YJN;
import com.google.common.util.concurrent.ZeroValuePredicate;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PrimitivesJdkCalls {


    public static Spliterator.OfLong immutableSpliterator(long[] array, int from, int to) {
        // Covers indexes from up to to - 1; 1040 is passed as extra characteristics, unlike the 0
        // in the spliterator overloads.
        return Spliterators.spliterator(array, from, to, 1040);
    }

    /**
     * Removes each element the predicate accepts; the collection must support removal.
     */
    public static void removeIf(Collection collection, ZeroValuePredicate predicate) {
        collection.removeIf(predicate);
    }

    /**
     * The remapping runs atomically for the key, and a null result removes the key's mapping.
     */
    public static void compute(ConcurrentHashMap concurrentHashMap, Object o, YJN remapping) {
        concurrentHashMap.compute(o, remapping);
    }

    /**
     * The range is from inclusive to to exclusive, and bounds outside the array throw
     * ArrayIndexOutOfBoundsException.
     */
    public static Spliterator.OfInt spliterator(int[] array, int from, int to) {
        return Spliterators.spliterator(array, from, to, 0);
    }

    public static Spliterator.OfLong spliterator(long[] array, int from, int to) {
        return Spliterators.spliterator(array, from, to, 0);
    }
}
