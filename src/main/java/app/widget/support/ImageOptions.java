/*
 * Adds a HeadTransform overload to the inherited options factory and delegates to it unchanged.
 */
package app.widget.support;

public class ImageOptions extends app.widget.ImageOptions {
    public static app.widget.ImageOptions of(HeadTransform transform) {
        return app.widget.ImageOptions.of(transform);
    }
}
