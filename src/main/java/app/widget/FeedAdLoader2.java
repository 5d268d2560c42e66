package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class FeedAdLoader2 extends BaseAdLoader {
    public int randomBound;

    public FeedAdLoader2(@NotNull Context context, @NotNull AdConfig.AdUnitConfig adUnitConfig) {
        super(context, adUnitConfig);
        this.randomBound = 12333;
        Preconditions.checkParameter(context, StringDecoder.decode(""));
        Preconditions.checkParameter(adUnitConfig, StringDecoder.decode(""));
    }

    @Override
    @NotNull
    public AdPlatform createAdapter() {
        return AdPlatform.KUAISHOU;
    }

    @Override
    public void load(@NotNull AdRequest adRequest, @NotNull AdListenerHolder adSlotConfig, @NotNull BaseAdLoader.FullAdCallback fullAdCallback) {
        int i;
        Preconditions.checkParameter(adRequest, StringDecoder.decode(""));
        Preconditions.checkParameter(adSlotConfig, StringDecoder.decode(""));
        Preconditions.checkParameter(fullAdCallback, StringDecoder.decode(""));
        AdConfig.AdUnitConfig adUnitConfig = this.config;
        if (adUnitConfig != null && adUnitConfig.adUnitId == null) {
            AdData2 adData2 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
            ((AdCallbackAdapter) fullAdCallback).onAdLoaded(adData2);
            Random random = new Random();
            random.nextInt(random.nextInt(this.randomBound) > 10 ? 12 : 11122);
            return;
        }
        AdSdkState adSdkState = AdSdkState.getInstance();
        if (adSdkState != null) {
            if (!adSdkState.isReady()) {
                AdSdkState adSdkState2 = AdSdkState.getInstance();
                if (adSdkState2 != null) {
                    adSdkState2.initialize(AdConfigManager.getCachedConfig());
                    AdData2 adData22 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
                    BaseAdLoader.FullAdCallback adEventCallback = (AdCallbackAdapter) fullAdCallback;
                    adEventCallback.onAdLoaded(adData22);
                    return;
                }
                Preconditions.fail();
                throw null;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Context appContext = AppContextHolder.getAppContext();
            Object obj = null;
            if (appContext != null) {
                obj = appContext.getSystemService(WindowManager.class);
            }
            if (obj == null) {
                throw new NullCastException(StringDecoder.decode(""));
            }
            ((WindowManager) obj).getDefaultDisplay().getMetrics(displayMetrics);
            Context context1 = getContext();
            Preconditions.checkNotNull(context1, StringDecoder.decode(""));
            int pxToDp = DensityUtil.pxToDp(context1, displayMetrics.widthPixels);
            int width = this.config.getWidth();
            this.config.getHeight();
            int i3 = adSlotConfig.width;
            if (width == Integer.MIN_VALUE || width == 0) {
                if (i3 != -1) {
                    pxToDp = i3;
                }
            } else {
                pxToDp = width;
            }
            long j = 0;
            try {
                String str = this.config.adUnitId;
                if (str != null) {
                    j = Long.parseLong(str);
                }
            } catch (Exception unused) {
            }
            if (j == 0) {
                AdData2 adData23 = new AdData2(adRequest, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder.decode(""));
                ((AdCallbackAdapter) fullAdCallback).onAdLoaded(adData23);
                return;
            }
            if (pxToDp == 0 || pxToDp == 1) {
                Context context = getContext();
                Preconditions.checkNotNull(context, StringDecoder.decode(""));
                Resources resources = context.getResources();
                Preconditions.checkNotNull(resources, StringDecoder.decode(""));
                float f = resources.getDisplayMetrics().density;
                Resources resources2 = context.getResources();
                Preconditions.checkNotNull(resources2, StringDecoder.decode(""));
                i = (int) (float) resources2.getDisplayMetrics().widthPixels;
            } else {
                DensityUtil densityUtil = DensityUtil.INSTANCE;
                Context context2 = getContext();
                Preconditions.checkNotNull(context2, StringDecoder.decode(""));
                i = DensityUtil.dpToPx(context2, (float) pxToDp);
            }
            Logger5.debug(StringDecoder.decode("") + i);
            fullAdCallback.onLoadFailed();
            KsScene Build = new KsScene.Builder(j).width(i).build();
            KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
            if (ksLoadManager != null) {
                ksLoadManager.loadConfigFeedAd(Build, new FeedAdCallback(fullAdCallback, adRequest));
            } else {
                Preconditions.fail();
                throw null;
            }
        } else {
            Preconditions.fail();
            throw null;
        }
    }
}
