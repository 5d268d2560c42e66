/*
 * Loads and shows a Tencent reward video ad for the configured unit. load checks that the SDK is
 * ready, then creates a RewardVideoAD with a RewardAdListener and requests it. show and isReady
 * judge that ad by whether it has already been shown and whether it is still valid, so load must
 * have created the ad before show is called.
 */
package app.widget;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoAdEngine extends AbstractVideoAdEngine {
    public RewardVideoAD rewardAd;
    /**
     * The unit id is read from config after the superclass constructor has run, because Java runs
     * field initializers only after super returns.
     */
    public final String adUnitId = config.adUnitId;

    public RewardVideoAdEngine(@NotNull final Context context, @NotNull final AdConfig.AdConfigItem config) {
        super(context, config);
    }

    @Override
    public void load() {
        this.prepare();
        // When the SDK is not ready, the failure is reported and initialization is started, but no
        // ad is requested, so another load call is needed once the SDK is ready.
        if (!SdkStatus.getInstance().ready) {
            this.reportError(StringDecoder2.decode(""));
            SdkStatus.getInstance().init(AdConfigManager.getConfig());
            return;
        }
        if (SdkStatus.getInstance().ready) {
            Logger5.log(StringDecoder2.decode("") + this.adUnitId);
            this.rewardAd = new RewardVideoAD(this.getContext(), this.adUnitId, new RewardAdListener(this));
            this.rewardAd.loadAD();
        }
    }

    @Override
    public void show() {
        Logger5.log(StringDecoder2.decode("") + this.rewardAd.hasShown() + StringDecoder2.decode("") + this.rewardAd.isValid());
        Logger5.log(StringDecoder2.decode("") + AppContextHolder.getCurrentActivity());
        // An ad plays only once and only while valid; in any other state the error is reported and
        // nothing is shown.
        if (!this.rewardAd.hasShown() && this.rewardAd.isValid()) {
            this.rewardAd.showAD(AppContextHolder.getCurrentActivity());
        } else {
            this.reportError(StringDecoder2.decode(""));
        }
    }

    @Override
    @NotNull
    public AdAdapter getAdType() {
        return AdAdapter.TENCENT_REWARD_VIDEO;
    }

    @Override
    public boolean isReady() {
        // The null check makes isReady false until a load has created an ad.
        return this.rewardAd != null && !this.rewardAd.hasShown() && this.rewardAd.isValid();
    }
}
