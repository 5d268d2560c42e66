/*
 * Runnable that sends the ad's win notice, with its CPM narrowed to int by a cast.
 */
package app.widget;

public class WinNoticeTask implements Runnable {

    public final BiddingAd ad;

    public WinNoticeTask(BiddingAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.winNotifier.sendWinNotification((int) ad.getCpm());
    }
}
