package app.widget;

import android.content.Context;

// Entry to the image loader (Glide underneath).
public class ImageLoader {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
