package app.widget;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Receives a Kuaishou reward video's events.
 */
public abstract class RewardAdInteractionAdapter implements KsRewardVideoAd.RewardAdInteractionListener {
}
