/*
 * Buffer size from the rx2.buffer-size property, default 128, never below 1.
 */
package scheduling;

public abstract class BufferConfig {
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
}
