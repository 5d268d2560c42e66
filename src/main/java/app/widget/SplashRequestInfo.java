/*
 * Passes the adn name, unit id and the two app values straight to the CSJ mediation splash request
 * info.
 */
package app.widget;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public final class SplashRequestInfo extends MediationSplashRequestInfo {
    public SplashRequestInfo(String adnName, String unitId, String appId, String appKey) {
        super(adnName, unitId, appId, appKey);
    }
}
