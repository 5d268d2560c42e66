package app.widget;

/**
 * 竞败上报
 */
public class LossNotifyTask4 implements Runnable {

    public final BiddingAdHolder owner;
    public final int price;

    public LossNotifyTask4(BiddingAdHolder owner, int price) {
        this.owner = owner;
        this.price = price;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, price, null);
    }
}
