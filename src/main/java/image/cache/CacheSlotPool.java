/*
 * Recycles CacheSlot objects through one deque: acquire polls a queued slot or builds a fresh one,
 * and release puts one back, both while holding the deque's own monitor.
 */
package image.cache;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.util.ArrayDeque;

public final class CacheSlotPool {
    public final ArrayDeque pool;

    public CacheSlotPool(int type) {
        if (type != 1) {
            this.pool = new ArrayDeque();
            return;
        }
        this.pool = new ArrayDeque(0);
    }

    public final void release(CacheSlot value) {
        synchronized (pool) {
            // The queue is capped at ten, so a slot released while ten are already waiting is not
            // kept.
            if (pool.size() < 10) {
                pool.offer(value);
            }
        }
    }

    public final synchronized void recycle(GifHeaderParser parser) {
        parser.rawData = null;
        parser.header = null;
        this.pool.offer(parser);
    }

    public final CacheSlot acquire() {
        ArrayDeque deque = pool;
        synchronized (deque) {
            CacheSlot slot = (CacheSlot) deque.poll();
            if (slot == null) {
                slot = new CacheSlot();
            }
            return slot;
        }
    }
}
