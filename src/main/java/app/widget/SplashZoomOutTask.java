/*
 * Callable that asks the owner's splash ad for its zoom-out bitmap, discards the bitmap and
 * returns null; nothing happens when no splash ad is set.
 */
package app.widget;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public class SplashZoomOutTask implements Callable {
    public final ResultSupplier owner;

    public SplashZoomOutTask(ResultSupplier owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        SplashAD splashAD = this.owner.splashAd;
        if (splashAD != null) {
            splashAD.getZoomOutBitmap();
        }

        return null;
    }
}
