/*
 * Runnable that sends the bidding ad a win notification with the ad's CPM passed through an int
 * cast.
 */
package app.widget;

public class WinNotifyTask3 implements Runnable {
    public final WinAd ad;

    public WinNotifyTask3(WinAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.biddingAd.sendWinNotification((int) ad.getCpm());
    }

}
