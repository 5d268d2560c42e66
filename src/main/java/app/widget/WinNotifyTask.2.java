package app.widget;

public class WinNotifyTask implements Runnable {
    public final SlotLoader2.BiddingAd info;

    public WinNotifyTask(SlotLoader2.BiddingAd info) {
        this.info = info;
    }

    @Override
    public void run() {
        info.ad.sendWinNotification((int) info.getCpm());
    }
}
