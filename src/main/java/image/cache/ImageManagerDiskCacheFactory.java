package image.cache;

import android.content.Context;

/**
 * Uses the "image_manager_disk_cache" location with mode 0, the default branch.
 */
public final class ImageManagerDiskCacheFactory extends DiskCacheFactory {
    public ImageManagerDiskCacheFactory(Context context) {
        super(new DiskCacheDownloader(context, "image_manager_disk_cache", 0));
    }
}
