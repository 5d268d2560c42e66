// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation: MediationAdEcpmInfo (the shown ad's ECPM, from stubs.ads.AdStub.ecpm).
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.Map;
import stubs.ads.AdStub;

public class MediationAdEcpmInfo {
    /**
     * Every value here is fixed in this stub except the ECPM, which comes from AdStub.ecpm,
     * instead of describing the ad actually shown.
     */
    public String getSdkName() { return "pangle"; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return ""; }
    public String getEcpm() { return String.valueOf(AdStub.ecpm); }
    public int getReqBiddingType() { return 1; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public String getRitType() { return ""; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public Map<String, String> getCustomData() { return Collections.emptyMap(); }
}
