package app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

// A GIF image request (short names): h is the model, j says it is set; a(options), then a(view) loads it (Glide).
public class be {
    final Context context;
    public Object h;
    public boolean j;
    vl options;

    be(Context context) {
        this.context = context;
    }

    public be a(vl options) {
        this.options = options;
        return this;
    }

    public void a(ImageView view) {
        RequestBuilder<GifDrawable> request = Glide.with(context).asGif().load(h);
        if (options != null) request = request.apply(options);
        request.into(view);
    }
}
