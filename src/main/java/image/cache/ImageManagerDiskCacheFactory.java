/*
 * Builds the base factory with a mode-0 DiskCacheDownloader whose url is Glide's default disk
 * cache directory name.
 */
package image.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;

public final class ImageManagerDiskCacheFactory extends DiskCacheFactory {
    public ImageManagerDiskCacheFactory(Context context) {
        super(new DiskCacheDownloader(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, 0));
    }
}
