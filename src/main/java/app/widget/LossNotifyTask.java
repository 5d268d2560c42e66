package app.widget;

public class LossNotifyTask implements Runnable {
    public final BidLoader owner;
    public final int notifyId;

    public LossNotifyTask(BidLoader owner, int notifyId) {
        this.owner = owner;
        this.notifyId = notifyId;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, notifyId, null);
    }
}
