/*
 * Handles the result of one part upload for a CosUploadTask and acts only on callbacks for its own
 * source task. The first failure across all parts sets owner.cancelled and is reported once. A
 * success stores the part's result in its PartState and, when the owner's pending count reaches
 * zero, reports completion.
 */
package app.widget;

public class CountingListener implements TaskListener {
    public final PartTask source;
    public final CosUploadTask.PartState holder;
    public final CosUploadTask owner;

    public CountingListener(CosUploadTask owner, PartTask source, CosUploadTask.PartState holder) {
        this.owner = owner;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public void onFailure(TaskResult taskResult, NetworkException networkException, ServerException serverException) {
        // compareAndSet lets just one listener report a failure; later failures see true and
        // return.
        if (taskResult != this.source || !this.owner.cancelled.compareAndSet(false, true)) {
            return;
        }
        this.owner.callback.onFailure(taskResult, networkException, serverException);
    }

    @Override
    public void onSuccess(TaskResult taskResult, ResponseHandler delegate) {
        if (taskResult != this.source || this.owner.cancelled.get()) {
            return;
        }
        this.holder.result = ((PartResponse) delegate).result;
        this.holder.completed = true;
        // Decrement and test run under the owner's lock so only one success sees zero. With 3
        // pending parts, the third success takes the count from 1 to 0 and calls onComplete.
        synchronized (this.owner.lock) {
            this.owner.pendingParts.decrementAndGet();
            if (this.owner.pendingParts.get() == 0) {
                this.owner.callback.onComplete();
            }
        }
    }
}
