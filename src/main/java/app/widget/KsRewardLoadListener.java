package app.widget;

import com.kwad.sdk.api.KsLoadManager;

/**
 * Receives a Kuaishou reward video load.
 */
public abstract class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
}
