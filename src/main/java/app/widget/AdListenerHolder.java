package app.widget;

/**
 * The extras of a native ad request that its views are rendered with.
 */
public class AdListenerHolder extends LoadExtras {
    public AdListenerHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
