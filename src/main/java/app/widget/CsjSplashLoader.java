/*
 * Requests a CSJ splash ad for one placement. loadAd fails fast through the listener when the SDK
 * initializer is not initialized, or when there is no resumed activity that is still running.
 * Otherwise it builds an AdSlot sized to the full screen, with mediation request info, and starts
 * loadSplashAd. The SplashLoadCallback it passes carries this loader, the listener and the index.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CsjSplashLoader extends AdLoader {
    /**
     * Read by SplashLoadCallback and SplashAdEventListener to tag every tracked event.
     */
    public final String placementId;

    @Override
    public void loadAd(@NotNull BaseAdLoader.LoadListener listener, int index) {
        Preconditions.checkNotNullParameter(listener, StringDecoder2.decode(""));
        Logger5.debug(StringDecoder2.decode(""));
        AdSdkInitializer csjAdInit = AdSdkInitializer.getInstance();
        if (csjAdInit == null) {
            Preconditions.throwNpe();
            throw null;
        }

        // Each early exit reports exactly one onLoadFail and never reaches the SDK; the listener
        // must be an AdLoadListenerImpl or the cast throws ClassCastException.
        if (!csjAdInit.initialized) {
            Logger5.debug(StringDecoder2.decode(""));
            String failMessage = StringDecoder2.decode("");
            ((AdLoadListenerImpl) listener).onLoadFail(failMessage);
        } else if (AppContextHolder.getResumedActivity() == null || AppContextHolder.getResumedActivity().isFinishing()) {
            Logger5.debug(StringDecoder2.decode(""));
            String failMessage = StringDecoder2.decode("");
            ((AdLoadListenerImpl) listener).onLoadFail(failMessage);
        } else {
            // Screen size comes from the system resources, so it is the whole display in pixels,
            // not the activity window.
            Resources systemResources = Resources.getSystem();
            Preconditions.checkNotNullExpressionValue(systemResources, StringDecoder2.decode(""));
            DisplayMetrics metrics = systemResources.getDisplayMetrics();
            int mImgWidth = metrics.widthPixels;                        //图片的宽
            systemResources = Resources.getSystem();
            Preconditions.checkNotNullExpressionValue(systemResources, StringDecoder2.decode(""));
            metrics = systemResources.getDisplayMetrics();

            int mImgHeight = metrics.heightPixels;                        //图片的高
            // With no cached config, adSourceType stays null and is passed on as null.
            AdConfig config = AdConfigManager.getCachedConfig();
            String adSourceType = null;
            if (config != null) {
                adSourceType = config.getString(StringDecoder2.decode(""));
            }

            String mMediationAdnInitInfo = "";
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder2.decode(""));
            StringUtils.append(logBuilder, adUnitConfig.bottomAdnName, "");
            Logger5.debug(logBuilder.append(adUnitConfig.adBottomUnitId).toString());
            // The request info carries the bottom adn name and unit id, the configured source type
            // in its third slot, and an empty fourth value.
            SplashRequestInfo mediaRequestInfo = new SplashRequestInfo(adUnitConfig.bottomAdnName, adUnitConfig.adBottomUnitId, adSourceType, mMediationAdnInitInfo);

            // The request is tracked before the slot is built. The express size below rounds
            // px/density to the nearest dp: for example, 1080 px at density 2.75 gives 392.7, plus
            // 0.5, truncated to 393.
            EventTracker.trackRequest(placementId, AdAdapter.CSJ.mName);
            // express view size is given in dp, converted with the context's density
            AdSlot adSlot = (new AdSlot.Builder()).setCodeId(adUnitConfig.adUnitId).setImageAcceptedSize(mImgWidth, mImgHeight).setMediationAdSlot((new SplashSlotBuilder()).setMediationSplashRequestInfo(mediaRequestInfo).build()).setExpressViewAcceptedSize((float)((int)((float)mImgWidth / context.getResources().getDisplayMetrics().density + 0.5F)), (float)((int)((float)mImgHeight / context.getResources().getDisplayMetrics().density + 0.5F))).setAdLoadType(TTAdLoadType.LOAD).build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getResumedActivity());
            // 4000 is the third loadSplashAd argument, the SDK's load timeout; results arrive
            // through SplashLoadCallback.
            adNative.loadSplashAd(adSlot, new SplashLoadCallback(this, listener, index), 4000);
        }
    }


    public CsjSplashLoader(@Nullable Context context, @Nullable AdConfig.AdUnitConfig info, @NotNull String placementId) {
        super(context, info);
        this.placementId = placementId;
    }
}
