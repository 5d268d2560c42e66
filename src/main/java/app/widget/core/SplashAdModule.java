package app.widget.core;

/**
 * The splash ad module.
 */
public class SplashAdModule extends AdModule {
}
