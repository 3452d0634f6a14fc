/*
 * A mutable counter paired with its own reentrant lock, handed out by CacheSlotPool.
 */
package image.cache;

import java.util.concurrent.locks.ReentrantLock;

public final class CacheSlot {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
