package app.widget;

/**
 * Who asked for an ad (AdLoaderAdapter keeps none).
 */
public interface AdRequestOwner {
}
