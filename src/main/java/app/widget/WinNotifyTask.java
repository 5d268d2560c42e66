/*
 * Sends a bid win notification for whichever ad the constructor received, passing the price
 * truncated to int, so a CPM of 12.9 is sent as 12.
 */
package app.widget;

public class WinNotifyTask implements Runnable {

    public final SlotLoader2.LoadedAd loadedAd;
    public final SlotLoader2.BiddingAd biddingAd;

    public WinNotifyTask(SlotLoader2.LoadedAd loadedAd) {
        this.loadedAd = loadedAd;
        this.biddingAd = null;
    }

    public WinNotifyTask(SlotLoader2.BiddingAd biddingAd) {
        this.loadedAd = null;
        this.biddingAd = biddingAd;
    }

    @Override
    public void run() {
        // Exactly one of the two fields is non-null; the constructor used decides which branch
        // runs.
        if (loadedAd != null) {
            loadedAd.gdtAd.sendWinNotification((int) loadedAd.getCpm()); // 触发广告竞胜通知
        } else {
            biddingAd.ad.sendWinNotification((int) biddingAd.getCpm());
        }
    }

}
