/*
 * Factory that builds a single Loader from an array of loader configurations.
 */
package app.widget;

public interface AdLoaderFactory extends Factory {
    Loader createLoader(LoaderConfig[] configs);
}
