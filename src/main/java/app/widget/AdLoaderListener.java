package app.widget;

/**
 * What AdLoaderAdapter reports: a loaded ad as a renderer, an error, a click.
 */
public interface AdLoaderListener {
    void renderInto(ViewRenderer renderer);

    void onError(String msg);

    void onAdClicked();
}
