/*
 * Runnable that sends a loss notification for the owner BidRequest's ad with the stored reason,
 * passing 0 and null for the other arguments.
 */
package app.widget;

public class LossNotifyJob implements Runnable {
    public final BidRequest owner;
    public final int lossReason;

    public LossNotifyJob(BidRequest owner, int lossReason) {
        this.owner = owner;
        this.lossReason = lossReason;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, lossReason, null);
    }
}
