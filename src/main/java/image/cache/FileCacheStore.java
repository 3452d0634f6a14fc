package image.cache;

import java.io.File;

import engine.CacheWriter;
import keys.CacheKey;

/**
 * Disk cache keyed by CacheKey: look up a file or write one through a CacheWriter.
 */
public interface FileCacheStore {
    File getDiskCacheFile(CacheKey key);

    void writeTo(CacheKey key, CacheWriter writer);
}
