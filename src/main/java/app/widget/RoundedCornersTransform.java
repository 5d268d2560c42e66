package app.widget;

// Rounded corners of the given radius in px (Glide transformation).
public class RoundedCornersTransform extends CornerTransform {
    public RoundedCornersTransform(int radius) {
        super(radius);
    }
}
