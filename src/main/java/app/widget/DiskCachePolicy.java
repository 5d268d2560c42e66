/*
 * Immutable holder of one Glide DiskCacheStrategy; defaultPolicy uses AUTOMATIC, which lets Glide
 * choose what to cache for each source.
 */
package app.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DiskCachePolicy {
    public static final DiskCachePolicy defaultPolicy = new DiskCachePolicy(DiskCacheStrategy.AUTOMATIC);

    public final DiskCacheStrategy strategy;

    public DiskCachePolicy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
