package app.widget;

public class WinNotifyTask implements Runnable {

    public final SlotLoader2.LoadedAd task;

    public WinNotifyTask(SlotLoader2.LoadedAd task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.gdtAd.sendWinNotification((int) task.getCpm()); // 触发广告竞胜通知
    }

}
