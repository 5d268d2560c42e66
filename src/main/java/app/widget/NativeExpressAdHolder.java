/*
 * Wraps an already loaded native express ad view, with its placement id and slot config, and
 * prepares it for display on request. renderView empties the target container and any earlier
 * parent of the view, attaches video tracking callbacks only for video ads, renders the view and
 * hands it back. The view may be absent, in which case rendering yields null. Video init, ready
 * and start events are reported to EventTracker under the placement id and the slot name.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeExpressAdHolder extends AdError2 {

    /**
     * May be null; renderView checks it before any use and returns null when it is missing.
     */
    public final NativeExpressADView adView;
    public final String placementId;
    public final AdConfig.AdUnitConfig slot;
    @Override
    public int getViewType () {
        return 268435584;
    }

    @Nullable
    @Override
    public View renderView (@NotNull ViewGroup adContainer, @NotNull AdListenerHolder adListenerHolder) {
        Checks.checkNotNull(adContainer, StringDecoder2.decode(""));
        Checks.checkNotNull(adListenerHolder, StringDecoder2.decode(""));
        Logger5.log(StringDecoder2.decode(""));
        // A holder built without a view cannot render anything, so null tells the caller nothing
        // was produced.
        if (adView == null) {
            Logger5.warn(StringDecoder2.decode(""));
            return null;
        }
        // 防呆指令
        if (adContainer.getChildCount() > 0) {
            // Empties the target container so it holds nothing left over from an earlier render.
            adContainer.removeAllViews();
        }
        // A View that still has a parent cannot be added to another ViewGroup, so the old parent
        // is emptied first; this removes every child of that parent, not just the ad view.
        if (adView.getParent() != null) {
            ViewParent adViewParent = adView.getParent();
            if (adViewParent == null) {
                throw new AdRuntimeException(StringDecoder2.decode(""));
            }
            ViewGroup adViewGroup = (ViewGroup) adViewParent;
            // 防呆指令
            if (adViewGroup.getChildCount() > 0) {
                adViewGroup.removeAllViews();
            }
        }

        AdData boundData = adView.getBoundData();
        // Bound data must exist at this point, because its pattern type decides whether video
        // callbacks are needed.
        Checks.checkValueNotNull(boundData, StringDecoder2.decode(""));
        int adPatternType = boundData.getAdPatternType();
        // 2: video ad pattern
        if (adPatternType == 2) {
            // Only init, ready and start report to EventTracker; the other callbacks validate
            // their arguments and at most write a log line, such as the duration on ready or the
            // message on error.
            adView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                    EventTracker.trackVideoInit(placementId, slot.name);
                }

                @Override
                public void onVideoLoading(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                }

                @Override
                public void onVideoCached(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                }

                @Override
                public void onVideoReady(@NotNull NativeExpressADView nativeExpressADView, long videoDuration) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                    Logger5.log(StringDecoder2.decode("") + videoDuration);
                    EventTracker.trackVideoReady(placementId, slot.name);
                }

                @Override
                public void onVideoStart(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                    Logger5.log(StringDecoder2.decode(""));
                    EventTracker.trackVideoStart(placementId, slot.name);
                }

                @Override
                public void onVideoPause(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                }

                @Override
                public void onVideoComplete(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                    Logger5.log(StringDecoder2.decode(""));
                }

                @Override
                public void onVideoError(@NotNull NativeExpressADView nativeExpressADView, @NotNull AdError adError) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                    Checks.checkNotNull(adError, StringDecoder2.decode(""));
                    Logger5.log(StringDecoder2.decode("") + adError.getErrorMsg());
                }

                @Override
                public void onVideoPageOpen(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                }

                @Override
                public void onVideoPageClose(@NotNull NativeExpressADView nativeExpressADView) {
                    Checks.checkNotNull(nativeExpressADView, StringDecoder2.decode(""));
                }
            });
        }

        // The listener is set before render so it is already in place when rendering starts; the
        // view is returned unattached for the caller to place.
        adView.render();
        Logger5.warn(StringDecoder2.decode(""));
        return adView;
    }

    /**
     * The context is checked but not kept; adView may be null, while placementId and slot must not
     * be, because the video callbacks read both.
     */
    public NativeExpressAdHolder(@NotNull Context context, @Nullable NativeExpressADView adView, @NotNull String placementId, @NotNull AdConfig.AdUnitConfig slot) {
        Checks.checkNotNull(context, StringDecoder2.decode(""));
        Checks.checkNotNull(placementId, StringDecoder2.decode(""));
        Checks.checkNotNull(slot, StringDecoder2.decode(""));
        this.adView = adView;
        this.placementId = placementId;
        this.slot = slot;
    }
}
