/*
 * Callback contract for ad clicks, closes, errors and granted rewards.
 */
package app.widget;

public interface AdCallback {
    void onAdClicked();
    void onAdClosed();
    void onAdError(AdData2 message);
    void onAdRewarded(AdReward info);
}
