/*
 * Base class for disk cache factories that fixes the size limit at Glide's default disk cache size
 * and keeps the DiskCacheDownloader it is given as its location.
 */
package image.cache;

import com.bumptech.glide.load.engine.cache.DiskCache;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final DiskCacheDownloader diskLocation;

    public DiskCacheFactory(DiskCacheDownloader location) {
        this.maxSize = DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE;
        this.diskLocation = location;
    }
}
