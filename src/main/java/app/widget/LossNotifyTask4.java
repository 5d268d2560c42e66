/*
 * Runnable that, when run, calls sendLossNotification on the owner's ad with 0, the stored loss
 * reason and null.
 */
package app.widget;

/**
 * 竞败上报
 */
public class LossNotifyTask4 implements Runnable {

    public final BiddingAdHolder owner;
    public final int lossReason;

    public LossNotifyTask4(BiddingAdHolder owner, int lossReason) {
        this.owner = owner;
        this.lossReason = lossReason;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, lossReason, null);
    }
}
