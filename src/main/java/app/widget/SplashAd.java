package app.widget;

import android.view.ViewGroup;

/**
 * A loaded splash ad.
 */
public abstract class SplashAd {
    public abstract void show(ViewGroup container);
}
