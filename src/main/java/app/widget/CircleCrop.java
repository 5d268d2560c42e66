/*
 * Glide's circle-crop transformation, subclassed here with no changes.
 */
package app.widget;

public class CircleCrop extends com.bumptech.glide.load.resource.bitmap.CircleCrop {
}
