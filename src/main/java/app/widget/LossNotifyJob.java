package app.widget;

public class LossNotifyJob implements Runnable {
    public final BidRequest owner;
    public final int notifyId;

    public LossNotifyJob(BidRequest owner, int notifyId) {
        this.owner = owner;
        this.notifyId = notifyId;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, notifyId, null);
    }
}
