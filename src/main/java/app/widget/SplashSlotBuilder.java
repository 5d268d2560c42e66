/*
 * Uses the CSJ mediation slot builder unchanged, under a local name.
 */
package app.widget;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class SplashSlotBuilder extends MediationAdSlot.Builder {
}
