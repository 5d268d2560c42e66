package app.widget.support;

// Image options with no extra settings, passed where the loaders expect a listener/options object.
public class ImageLoadCallback extends app.widget.ImageOptions {
}
