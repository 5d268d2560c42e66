/*
 * Runnable that sends a loss notification for the owner BidLoader's ad with the stored reason,
 * passing 0 and null for the other arguments.
 */
package app.widget;

public class LossNotifyTask implements Runnable {
    public final BidLoader owner;
    public final int lossReason;

    public LossNotifyTask(BidLoader owner, int lossReason) {
        this.owner = owner;
        this.lossReason = lossReason;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, lossReason, null);
    }
}
