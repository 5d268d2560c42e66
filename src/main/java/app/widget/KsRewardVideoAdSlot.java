/*
 * Loads and shows one rewarded video ad through the ad SDK for a configured ad unit. load() makes
 * sure the SDK initializer is ready, parses the unit id as a numeric scene id and asks the SDK
 * load manager for ads. Its listener stores the first ad and reports onLoaded or onLoadFailed to
 * the base engine. show() attaches an interaction listener that forwards show, click and close
 * events, then plays the stored ad on the resumed activity. The rewarded flag is set when the SDK
 * verifies the reward and is passed to onAdClosed when the page closes.
 */
package app.widget;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsRewardVideoAdSlot extends AbstractVideoAdEngine {

   @NotNull
   public final AdAdapter config;
   /**
    * Only the first non-empty ad list to arrive flips this to true and is used. Any later list is
    * dropped because getAndSet returns true, and nothing here sets the flag back to false.
    */
   public final AtomicBoolean loaded;
   public KsRewardVideoAd rewardVideoAd;
   /**
    * Starts false, is set by onRewardVerify and is read when the ad page is dismissed.
    */
   public boolean rewarded;

   public KsRewardVideoAdSlot(@NotNull Context context, @NotNull AbstractAdEngine.AdUnitConfig unit, @NotNull AdAdapter config) {
      super(context, unit);
      Preconditions.checkNotNullParameter(context, AdStringDecoder.decode(""));
      Preconditions.checkNotNullParameter(unit, AdStringDecoder.decode(""));
      Preconditions.checkNotNullParameter(config, AdStringDecoder.decode(""));
      this.config = config;
      loaded = new AtomicBoolean(false);
   }

   @Override
   @NotNull
   public AdAdapter getConfig() {
      return this.config;
   }

   @Override
   public void load() {
      this.onLoadStart();
      KsSdkInitializer initializer = KsSdkInitializer.getInstance();
      if (initializer != null) {
         // If the SDK is not initialized yet, this starts initialization with the cached config
         // and reports the load as failed at once instead of waiting. A later load() takes the
         // other branch once isInitialized() returns true.
         if (!initializer.isInitialized()) {
            KsSdkInitializer retryInitializer = KsSdkInitializer.getInstance();
            if (retryInitializer == null) {
               Preconditions.throwNpe();
               throw null;
            }
            retryInitializer.initialize(AdConfigManager.getCachedConfig());
            this.onLoadFailed(AdStringDecoder.decode(""));
            return;
         } else {
            // Zero doubles as the "no valid id" value. A non-numeric id such as "abc" makes
            // parseLong throw, the exception is swallowed, adid stays 0 and the load fails. A unit
            // id of "0" fails the same way.
            long adid = 0L;

            try {
               adid = Long.parseLong(this.adUnit.adUnitId);
            } catch (Exception e) {
            }

            if (adid == 0L) {
               this.onLoadFailed(AdStringDecoder.decode(""));
               return;
            } else {
               Logger5.debug(AdStringDecoder.decode("") + adid);
               KsScene scene = (new KsScene.Builder(adid)).build();
               KsLoadManager loadManager = KsAdSDK.getLoadManager();
               if (loadManager != null) {
                  loadManager.loadRewardVideoAd(scene, new KsRewardLoadListener() {
                     @Override
                     public void onRewardVideoAdLoad(@Nullable List<? extends KsRewardVideoAd> adList) {
                        Logger5.debug(AdStringDecoder.decode(""));
                        // A null or empty list counts as a failed load, and only the first ad of a
                        // non-empty list is kept.
                        if (adList != null && !adList.isEmpty()) {
                           boolean alreadyLoaded = KsRewardVideoAdSlot.this.loaded.getAndSet(true);
                           if (!alreadyLoaded) {
                              KsRewardVideoAdSlot.this.rewardVideoAd = adList.get(0);
                              KsRewardVideoAdSlot slot = KsRewardVideoAdSlot.this;
                              slot.onLoaded(slot);
                           }
                        } else {
                           KsRewardVideoAdSlot.this.onLoadFailed(AdStringDecoder.decode(""));
                        }
                     }

                     @Override
                     public void onError(int code, @NotNull String msg) {
                        Preconditions.checkNotNullParameter(msg, AdStringDecoder.decode(""));
                        Logger5.debug(AdStringDecoder.decode("") + code + AdStringDecoder.decode("") + msg);
                        AbstractVideoAdEngine engine = KsRewardVideoAdSlot.this;
                        Locale locale = Locale.US;
                        Preconditions.checkExpressionValueIsNotNull(locale, AdStringDecoder.decode(""));
                        // The two arguments, the code and msg, are formatted with Locale.US so the
                        // numbers look the same on every device.
                        String message = String.format(locale, AdStringDecoder.decode(""),
                                Arrays.copyOf(new Object[]{Integer.valueOf(code), msg}, 2));
                        Preconditions.checkExpressionValueIsNotNull(message, AdStringDecoder.decode(""));
                        engine.onLoadFailed(message);
                     }
                  });
               } else {
                  Preconditions.throwNpe();
                  throw null;
               }

            }
         }
      } else {
         Preconditions.throwNpe();
         throw null;
      }
   }

   @Override
   public boolean isReady() {
      // This turns true once a successful load stores an ad. show() does not clear rewardVideoAd,
      // so it stays true after the ad is shown.
      return this.rewardVideoAd != null;
   }

   @Override
   public void show() {
      String message = AdStringDecoder.decode("") + this.rewardVideoAd;
      Logger5.info(message);
      message = AdStringDecoder.decode("") + AppContextHolder.getResumedActivity();
      Logger5.info(message);
      // If no ad is stored, show() only logs and returns.
      if (this.rewardVideoAd != null && this.isReady()) {
         KsRewardVideoAd ad = this.rewardVideoAd;
         if (ad != null) {
            // The listener is attached before showRewardVideoAd, so play start, click and dismiss
            // reach onADShow, onADClick and onAdClosed.
            ad.setRewardAdInteractionListener(new RewardAdInteractionAdapter() {
               @Override
               public void onVideoPlayError(int code, int extra) {
                  Logger5.debug(AdStringDecoder.decode(""));
               }

               @Override
               public void onAdClicked() {
                  Logger5.debug(AdStringDecoder.decode(""));
                  KsRewardVideoAdSlot.this.onADClick();
               }

               @Override
               public void onPageDismiss() {
                  Logger5.debug(AdStringDecoder.decode(""));
                  boolean wasRewarded = KsRewardVideoAdSlot.this.rewarded;
                  // onAdClosed is told whether onRewardVerify fired before the page closed, so
                  // closing before the reward passes false.
                  KsRewardVideoAdSlot.this.onAdClosed(wasRewarded);
               }
               @Override
               public void onVideoSkipToEnd(long skipTime) {}

               @Override
               public void onVideoPlayEnd() {
                  Logger5.debug(AdStringDecoder.decode(""));
               }

               @Override
               public void onVideoPlayStart() {
                  Logger5.debug(AdStringDecoder.decode(""));
                  KsRewardVideoAdSlot.this.onADShow();
               }

               @Override
               public void onRewardVerify() {
                  KsRewardVideoAdSlot.this.rewarded = true;
                  Logger5.debug(AdStringDecoder.decode(""));
               }
               @Override
               public void onRewardVerify(@Nullable Map<String, Object> param) {}

               @Override
               public void onExtraRewardVerify(int extraReward) {

               }
            });
            ad = this.rewardVideoAd;
            if (ad != null) {
               // The ad plays on the activity that AppContextHolder reports as resumed, not on one
               // passed in by the caller.
               ad.showRewardVideoAd(AppContextHolder.getResumedActivity(), null);
            } else {
               Preconditions.throwNpe();
               throw null;
            }
         } else {
            Preconditions.throwNpe();
            throw null;
         }
      }

   }
}
