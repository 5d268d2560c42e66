/*
 * Receives click, close and show events from a rendered CSJ splash ad. It forwards click and close
 * to the load listener, which it treats as an AdLoadListenerImpl, and records every event with
 * EventTracker under the loader's placement id and the CSJ adapter name. On show it also logs the
 * eCPM details of the displayed ad, read from the ad's mediation manager. SplashLoadCallback
 * attaches it once rendering succeeds.
 */
package app.widget;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.jetbrains.annotations.Nullable;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final SplashLoadCallback owner;

    @Override
    public void onSplashAdClick(@Nullable CSJSplashAd ad) {
        // The cast requires an AdLoadListenerImpl listener; any other LoadListener type throws
        // ClassCastException here and on close.
        Logger5.debug(StringDecoder2.decode(""));
        ((AdLoadListenerImpl) owner.listener).onAdClicked();
        CsjSplashLoader loader = owner.loader;
        String placementId = loader.placementId;
        String adn = AdAdapter.CSJ.mName;
        EventTracker.trackClick(placementId, adn);
    }

    @Override
    public void onSplashAdClose(@Nullable CSJSplashAd ad, int closeType) {
        // closeType is only logged; every close is forwarded and tracked the same way.
        Logger5.debug(StringDecoder2.decode("") + closeType);
        ((AdLoadListenerImpl) owner.listener).onAdClosed();
        CsjSplashLoader loader = owner.loader;
        String placementId = loader.placementId;
        String adn = AdAdapter.CSJ.mName;
        EventTracker.trackClose(placementId, adn);
    }

    @Override
    public void onSplashAdShow(@Nullable CSJSplashAd ad) {
        // Show is tracked before any null check on the ad, so it is recorded even when ad is null.
        CsjSplashLoader loader = owner.loader;
        String placementId = loader.placementId;
        String adn = AdAdapter.CSJ.mName;
        EventTracker.trackShow(placementId, adn);
        Logger5.debug(StringDecoder2.decode(""));
        if (owner == null) {
            throw null;
        } else {
            // eCPM details are logged only when both the ad and its show eCPM info are present.
            if (ad != null) {
                MediationBaseManager mediationBaseManager = ad.getMediationManager();
                Preconditions.checkNotNullExpressionValue(mediationBaseManager, StringDecoder2.decode(""));
                MediationAdEcpmInfo mediationAdEcpmInfo = mediationBaseManager.getShowEcpm();
                if (mediationAdEcpmInfo != null) {
                    Preconditions.checkNotNullParameter(mediationAdEcpmInfo, StringDecoder2.decode(""));
                    // One info line with the shown ad's network names, slot, eCPM, bidding type,
                    // error, request, test, segment, channel and custom data.
                    Logger5.info(StringDecoder2.decode("") + mediationAdEcpmInfo.getSdkName() + StringDecoder2.decode("") + mediationAdEcpmInfo.getCustomSdkName() + StringDecoder2.decode("") + StringDecoder2.decode("") + mediationAdEcpmInfo.getSlotId() + StringDecoder2.decode("") + mediationAdEcpmInfo.getEcpm() + StringDecoder2.decode("") + mediationAdEcpmInfo.getReqBiddingType() + StringDecoder2.decode("") + StringDecoder2.decode("") + mediationAdEcpmInfo.getErrorMsg() + StringDecoder2.decode("") + mediationAdEcpmInfo.getRequestId() + StringDecoder2.decode("") + mediationAdEcpmInfo.getRitType() + StringDecoder2.decode("") + StringDecoder2.decode("") + mediationAdEcpmInfo.getAbTestId() + StringDecoder2.decode("") + mediationAdEcpmInfo.getScenarioId() + StringDecoder2.decode("") + mediationAdEcpmInfo.getSegmentId() + "," + StringDecoder2.decode("") + mediationAdEcpmInfo.getChannel() + StringDecoder2.decode("") + mediationAdEcpmInfo.getSubChannel() + StringDecoder2.decode("") + mediationAdEcpmInfo.getCustomData());
                }
            }

        }
    }

    public SplashAdEventListener(SplashLoadCallback listener) {
        owner = listener;
    }
}
