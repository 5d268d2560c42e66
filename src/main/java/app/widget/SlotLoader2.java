/*
 * Loads a GDT unified interstitial for a mediation slot on the resumed activity. When an ad
 * arrives it is wrapped in LoadedAd, kept in the loaded field, and passed straight to a
 * WinNotifyTask; the remaining callbacks do nothing.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * A GDT interstitial loaded for a mediation slot; once loaded it wins its bidding at its ECPM.
 */
public class SlotLoader2 {
    /**
     * Replaced on each ad received, and stays null until the first one arrives.
     */
    public LoadedAd loaded;

    public void load(MediationAdSlotValueSet slot, Context context) {
        Activity activity = AppContextHolder.getResumedActivity();
        // Returns with no callback when there is no resumed activity or no slot, so the caller
        // hears nothing.
        if (activity == null || slot == null) return;
        // A one-element array lets the anonymous listener reach the ad object that is still under
        // construction, because captured locals must be effectively final.
        UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(activity, slot.slotId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // ad[0] is set before loadAD() starts, so the array holds the ad by the time this
                // callback runs.
                loaded = new LoadedAd(ad[0]);
                // The win notice runs synchronously on the callback's thread, right after the
                // field is set.
                new WinNotifyTask(loaded).run();
            }

            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADClosed() {
            }
        });
        // Loading starts only after the listener and the ad are fully set up.
        ad[0].loadAD();
    }

    /** A loaded ad and its price. */
    public static class LoadedAd {
        public final UnifiedInterstitialAD gdtAd;

        public LoadedAd(UnifiedInterstitialAD ad) {
            this.gdtAd = ad;
        }

        public double getCpm() {
            // The ECPM from GDT is widened to a double.
            return gdtAd.getECPM();
        }
    }

    /** A loaded ad in client bidding and its price. */
    public static class BiddingAd {
        public final UnifiedInterstitialAD ad;

        public BiddingAd(UnifiedInterstitialAD ad) {
            this.ad = ad;
        }

        public double getCpm() {
            // Reads the same ECPM value as LoadedAd.getCpm.
            return ad.getECPM();
        }
    }
}
