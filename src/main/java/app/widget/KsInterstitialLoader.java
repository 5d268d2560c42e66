/*
 * Loads a Kuaishou interstitial ad for one request and reports the outcome through the loader
 * callback. load() checks the configured unit id, requires the Kuaishou SDK manager to be
 * initialized, parses the id as a long, then asks the SDK load manager for interstitial ads in a
 * scene built from that id. Each early check that fails ends the call with a CONFIG_ERROR AdData.
 * SDK errors and empty results become LOAD_ERROR. On success the first returned ad gets an
 * interaction listener tied to the same callback and is handed on wrapped in KsInterstitialAdData.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsInterstitialLoader extends AdLoader {
    @Override
    @NotNull
    public AdPlatform getPlatform() {
        return AdPlatform.KUAISHOU;
    }

    @Override
    public void load(@NotNull AdRequest request, @NotNull AdLoader.LoadCallback callback) {
        Preconditions.checkArgumentNotNull(request, StringDecoder2.decode(""));
        Preconditions.checkArgumentNotNull(callback, StringDecoder2.decode(""));

        // TextUtils.isEmpty is true for null as well as zero length, so a missing unit id fails
        // here with CONFIG_ERROR and no SDK call is made.
        if (TextUtils.isEmpty(this.unitConfig.adUnitId)) {
            AdData adData = new AdData(request, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder2.decode(""));
            ((AdLoadListener) callback).onFailed(adData);
            return;
        } else {
            KsSdkManager mgr = KsSdkManager.getInstance();
            // This request is not retried after initialization starts; only a later load() call
            // that finds the manager initialized reaches the SDK.
            if (!mgr.isInitialized()) {
                // Start the SDK now and report this request as failed
                mgr = KsSdkManager.getInstance();
                mgr.init(AdConfigManager.getContext());
                AdData adData = new AdData(request, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder2.decode(""));
                ((AdLoadListener) callback).onFailed(adData);
                return;
            } else {
                // Zero doubles as the unparsable marker: an id such as "abc" makes parseLong
                // throw, the exception is swallowed, adId stays 0 and the check below reports
                // CONFIG_ERROR. An id of "0" ends the same way.
                long adId = 0L;

                try {
                    adId = Long.parseLong(this.unitConfig.adUnitId);
                } catch (Exception e) {
                }
                if (adId == 0L) {
                    AdData adData = new AdData(request, AdPlatform.KUAISHOU, AdErrorCode.CONFIG_ERROR, StringDecoder2.decode(""));
                    ((AdLoadListener) callback).onFailed(adData);
                    return;
                }

                Logger5.log(StringDecoder2.decode("") + adId);
                // The scene carries only the numeric unit id and is built fresh for each load
                // call.
                KsScene scene = (new KsScene.Builder(adId)).build();
                KsLoadManager loadManager = KsAdSDK.getLoadManager();

                // The anonymous listener captures request and callback, so each outcome is
                // reported against the request that started this load.
                loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, @NotNull String message) {
                        Preconditions.checkArgumentNotNull(message, StringDecoder2.decode(""));
                        StringBuilder logLine = (new StringBuilder()).append(StringDecoder2.decode("")).append(code).append(StringDecoder2.decode("")).append(message);
                        Logger5.log(logLine.toString());
                        String errorMessage = StringDecoder2.decode("") + message;
                        AdData adData = new AdData(request, AdPlatform.KUAISHOU, AdErrorCode.LOAD_ERROR, errorMessage);
                        // Unlike the early failures, this path calls onFailed on the callback
                        // directly, without the AdLoadListener cast.
                        callback.onFailed(adData);
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        // Only logs; the ad count received here plays no part in what the caller
                        // is told.
                        Logger5.log(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<? extends KsInterstitialAd> list) {
                        // A null or empty list is treated as a load failure, not as a success with
                        // no ads.
                        if (list != null && !list.isEmpty()) {
                            Logger5.log(StringDecoder2.decode(""));
                            // Only the first ad is used; any further ads in the list are ignored.
                            KsInterstitialAd interstitialAd = list.get(0);
                            // The interaction listener is attached before onLoaded, so it is
                            // already in place when the caller receives the ad, and it is built
                            // with the same callback.
                            interstitialAd.setAdInteractionListener(new KsInteractionListener(callback));
                            KsInterstitialAdData adData = new KsInterstitialAdData(interstitialAd);
                            callback.onLoaded(adData);
                        } else {
                            StringBuilder logLine = (new StringBuilder()).append(StringDecoder2.decode("")).append(AdErrorCode.LOAD_ERROR).append(StringDecoder2.decode(""));
                            Logger5.log(logLine.toString());
                            String errorMessage = StringDecoder2.decode("");
                            AdData adData = new AdData(request, AdPlatform.KUAISHOU, AdErrorCode.LOAD_ERROR, errorMessage);
                            callback.onFailed(adData);
                        }

                    }
                });
            }
        }
    }

    /**
     * Context and unit config are passed straight to AdLoader; load() later reads
     * unitConfig.adUnitId.
     */
    public KsInterstitialLoader(@Nullable Context context, @Nullable AdSettings.AdUnitConfig unitConfig) {
        super(context, unitConfig);
    }
}
