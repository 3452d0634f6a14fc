package image.cache;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final DiskCacheDownloader diskLocation;

    public DiskCacheFactory(DiskCacheDownloader location) {
        // 250 × 1024 × 1024; the same for every subclass.
        this.maxSize = 262144000;
        this.diskLocation = location;
    }
}
