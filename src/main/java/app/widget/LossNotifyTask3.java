/*
 * A Runnable that sends a loss notification for the holder's bidding ad, passing 0, the stored
 * loss reason and null.
 */
package app.widget;

public class LossNotifyTask3 implements Runnable {

    public final BiddingAdHolder owner;
    public final int lossReason;

    public LossNotifyTask3(BiddingAdHolder owner, int lossReason) {
        this.owner = owner;
        this.lossReason = lossReason;
    }

    @Override
    public void run() {
        owner.biddingAd.sendLossNotification(0, lossReason, null);
    }
}
