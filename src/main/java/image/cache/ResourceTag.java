package image.cache;

// Marker type for the eviction listener held by MemoryLruCache.
public interface ResourceTag {
}
