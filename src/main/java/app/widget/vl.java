package app.widget;

import com.bumptech.glide.request.RequestOptions;

// The options of a GIF image request (short name).
public class vl extends RequestOptions {
}
