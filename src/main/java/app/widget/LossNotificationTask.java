/*
 * A Runnable that, when run, sends a loss notification carrying the stored reason over the
 * notifier's connection, passing 0 and null for the other arguments.
 */
package app.widget;

public class LossNotificationTask implements Runnable {

        public final LossNotifier notifier;
        public final int lossReason;

        public LossNotificationTask(LossNotifier notifier, int lossReason) {
            this.notifier = notifier;
            this.lossReason = lossReason;
        }

        @Override
        public void run() {
            this.notifier.connection.sendLossNotification(0, this.lossReason, null);
        }
    }
