/*
 * LRU cache with two roles fixed by the constructor. Type 0 holds Resources weighed by their byte
 * size against the given capacity and recycles evicted ones. Type 1 holds up to 500 entries of
 * weight 1 and returns evicted ModelKeys to the shared ModelKey.KEY_QUEUE for reuse. trimMemory
 * shrinks either role in response to Android memory callbacks.
 */
package image.cache;

import android.content.ComponentCallbacks2;

import java.util.ArrayDeque;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelCache.ModelKey;

public final class MemoryLruCache extends LruCache {
    public final int type;
    public Object listener;

    @Override
    public final int getSize(Object item) {
        int size = 1;
        switch (type) {
            case 0:
                Resource resource = (Resource) item;
                if (resource != null) {
                    size = resource.getSize();
                }
                return size;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(final Object key, Object item) {
        switch (type) {
            case 0:
                Resource resource = (Resource) item;
                ResourceTag removedListener = (ResourceTag) listener;
                // The type-0 constructor leaves listener null, so evicted resources are recycled
                // only after an Engine has been assigned to it.
                if (removedListener != null && resource != null) {
                    ((Engine) removedListener).recycler.recycle(resource, true);
                    return;
                }
                return;
            default:
                ModelKey modelKey = (ModelKey) key;
                ArrayDeque deque = ModelKey.KEY_QUEUE;
                synchronized (deque) {
                    deque.offer(modelKey);
                }
                return;
        }
    }

    public final void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // At the background level or higher the cache is emptied. Levels below UI_HIDDEN,
            // other than RUNNING_CRITICAL, trim nothing.
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long currentSize;
            synchronized (this) {
                currentSize = this.currentSize;
            }
            // Example: 80 MB held at UI_HIDDEN trims to 40 MB.
            trimToSize(currentSize / 2);
        }
    }

    public MemoryLruCache(long storageSize) {
        super(storageSize);
        this.type = 0;
    }

    public MemoryLruCache(com.bumptech.glide.MultiRoleCallback source) {
        super(500);
        this.type = 1;
        this.listener = source;
    }
}
