package app.widget;

public class WinNotifyTask implements Runnable {

    public final SlotLoader2.LoadedAd task;
    public final SlotLoader2.BiddingAd info;

    public WinNotifyTask(SlotLoader2.LoadedAd task) {
        this.task = task;
        this.info = null;
    }

    public WinNotifyTask(SlotLoader2.BiddingAd info) {
        this.task = null;
        this.info = info;
    }

    @Override
    public void run() {
        if (task != null) {
            task.gdtAd.sendWinNotification((int) task.getCpm()); // 触发广告竞胜通知
        } else {
            info.ad.sendWinNotification((int) info.getCpm());
        }
    }

}
