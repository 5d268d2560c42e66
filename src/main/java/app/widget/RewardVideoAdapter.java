/*
 * Loads and shows a rewarded video through TTAdSdk and reports the results to the
 * AbstractVideoAdEngine base. load makes sure the SDK is initialized, then builds a portrait
 * AdSlot for the configured unit id; the ad is stored and onLoaded fires only once the video is
 * cached. rewardVideoAd and rewardVerified are shared by the load callback, the interaction
 * listener and show. onRewardArrived sets the flag, and onAdClose passes it to onAdClosed and then
 * resets both fields. show does nothing unless a cached ad is held.
 */
package app.widget;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reward video ad adapter
 */

public final class RewardVideoAdapter extends AbstractVideoAdEngine {
    
    /**
     * Set only when the video is cached and cleared on close, so it also serves as the readiness
     * flag.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Holds the latest onRewardArrived result until close, then goes back to false so the next ad
     * starts unrewarded.
     */
    public boolean rewardVerified = false;
    @NotNull
    public final AdPlatform platform;

    public RewardVideoAdapter(@NotNull Context context, @NotNull AdConfig.AdConfigItem config, @NotNull AdPlatform platform) {
        super(context, config);
        this.platform = platform;
    }

    @NotNull
    @Override
    public AdPlatform getPlatform() {
        return this.platform;
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void load() {
        // prepare runs before the SDK check, so it also runs for loads that fail just below.
        prepare();

        // Check if SDK is initialized
        AdSdkInitializer initializer = AdSdkInitializer.getInstance();
        if (initializer == null) throw new NullPointerException();
        // Initialization is only started here, with a null argument; nothing waits for it to
        // finish.
        if (!initializer.initialized) {
            // SDK not initialized, trigger initialization
            AdSdkInitializer instance = AdSdkInitializer.getInstance();
            if (instance != null) {
                instance.initialize(null);
            } else {
                throw new NullPointerException();
            }
            // This load fails; a later one finds the SDK ready
            onLoadFailed(StringDecoder2.decode(""));
            return;
        }

        TTAdManager adManager = TTAdSdk.getAdManager();
        // createAdNative gets the resumed activity, not the context passed to the constructor.
        TTAdNative adNative = adManager.createAdNative(AppContextHolder.getResumedActivity());
        
        // Only the unit id comes from config; the load type, mediation slot and orientation are
        // fixed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(config.adUnitId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder().build()) // Mediation configuration
                .setOrientation(TTAdConstant.VERTICAL) // Portrait display
                .build();

        Logger5.info(StringDecoder2.decode("") + config.adUnitId);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, @NotNull String message) {
                Logger5.info(StringDecoder2.decode("") + code + StringDecoder2.decode("") + message);
                // The code and message are the two arguments to String.format before being passed
                // to onLoadFailed.
                onLoadFailed(String.format(StringDecoder2.decode(""), code, message));
            }

            // The ad is not kept here; it is stored only when onRewardVideoCached delivers it.
            @Override
            public void onRewardVideoAdLoad(@NotNull TTRewardVideoAd ad) {
            }

            // This no-argument form only logs; the form that receives the ad does the work.
            @Override
            public void onRewardVideoCached() {
                Logger5.info(StringDecoder2.decode(""));
            }

            @Override
            public void onRewardVideoCached(@NotNull TTRewardVideoAd ad) {
                Logger5.info(StringDecoder2.decode(""));
                // Stored before the listener is attached, so isReady is true as soon as the video
                // is cached.
                rewardVideoAd = ad;
                
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger5.info(StringDecoder2.decode(""));
                        onADShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger5.info(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onAdClose() {
                        // The flag is copied before both fields are cleared, so the base class
                        // gets this ad's reward result while the next load starts clean.
                        Logger5.info(StringDecoder2.decode("") + rewardVerified);
                        boolean verified = rewardVerified;
                        rewardVideoAd = null;
                        rewardVerified = false;
                        onAdClosed(verified);
                    }

                    @Override
                    public void onVideoError() {
                        Logger5.info(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger5.info(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger5.info(StringDecoder2.decode(""));
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, @NotNull String rewardName, int errorCode, @NotNull String errorMsg) {
                    }

                    // rewardVerified is set only here; a later call overwrites an earlier one, and
                    // onAdClose reads the value and resets it.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, @Nullable Bundle extraInfo) {
                        Logger5.info(StringDecoder2.decode("") + isRewardValid + " " + rewardType + " " + extraInfo);
                        rewardVerified = isRewardValid;
                    }
                });

                // Cache complete, trigger onLoaded
                onLoaded(RewardVideoAdapter.this);
            }
        });
    }

    @Override
    public void show() {
        // The held ad and the resumed activity are both logged, whether or not an ad is present.
        Logger5.info(StringDecoder2.decode("") + rewardVideoAd);
        Logger5.info(StringDecoder2.decode("") + AppContextHolder.getResumedActivity());

        // With no cached ad, show returns without reporting anything.
        if (rewardVideoAd != null && isReady()) {
            if (rewardVideoAd == null) throw new NullPointerException();
            // The ad appears on whichever activity is resumed now, which may not be the one used
            // during loading.
            rewardVideoAd.showRewardVideoAd(AppContextHolder.getResumedActivity());
        }
    }
}
