package app.widget.support;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

// Round author avatar.
public class HeadTransform extends CircleCrop {
}
