/*
 * Static forwards to JDK spliterator and int-stream factories with fixed arguments.
 */
package com.google.common.cache;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.IntStream;

public abstract class CacheJdkCalls {
   public static Spliterator spliterator(Iterator iterator, long size) {
      return Spliterators.spliterator(iterator, size, 0);
   }

   /**
    * Yields 0 through end - 1, and is empty when end is zero or negative.
    */
   public static IntStream range(int end) {
      return IntStream.range(0, end);
   }
}
