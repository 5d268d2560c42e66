package app.widget.core;

/**
 * The native ad module.
 */
public class NativeAdModule extends AdModule {
}
