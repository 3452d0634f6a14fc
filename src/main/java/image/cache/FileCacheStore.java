package image.cache;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;

/**
 * Disk cache keyed by Key: look up a file or write one through a DiskCache.Writer.
 */
public interface FileCacheStore {
    File getDiskCacheFile(Key key);

    void writeTo(Key key, DiskCache.Writer writer);
}
