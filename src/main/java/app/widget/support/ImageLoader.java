/*
 * Each with call makes a new loader that holds a context. request returns a fresh Request; the
 * caller sets its public fields, and into passes them to Glide as one bitmap load.
 */
package app.widget.support;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

// Small bitmap loader over Glide: with(context).request(), set source, into(target).
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public Request request() {
        return new Request(context);
    }

    public static final class Request {
        private final Context context;
        public Object source;
        /**
         * True by default; false makes into skip Glide's memory cache.
         */
        public boolean useCache = true;
        public ImageLoadCallback listener;

        Request(Context context) {
            this.context = context;
        }

        public Request listener(ImageLoadCallback listener) {
            this.listener = listener;
            return this;
        }

        public void into(CustomTarget<Bitmap> target) {
            // The fields are read at this call, so source must be set beforehand.
            Glide.with(context).asBitmap().load(source).skipMemoryCache(!useCache).into(target);
        }
    }
}
