package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DiskCaching {
    // Saved pictures are local files that can be deleted and written again under the same name,
    // so they are not kept in Glide's disk cache.
    public static final DiskCacheStrategy STRATEGY = DiskCacheStrategy.NONE;
}
