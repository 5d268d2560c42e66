package app.widget;

public class LossNotificationTask implements Runnable {

        public final LossNotifier notifier;
        public final int receiveCount;

        public LossNotificationTask(LossNotifier notifier, int receiveCount) {
            this.notifier = notifier;
            this.receiveCount = receiveCount;
        }

        @Override
        public void run() {
            this.notifier.connection.sendLossNotification(0, this.receiveCount, null);
        }
    }
