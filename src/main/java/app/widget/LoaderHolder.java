package app.widget;

/**
 * The loaders the ad modules install.
 */
public final class LoaderHolder {
    public static InterstitialLoader interLoader;
}
