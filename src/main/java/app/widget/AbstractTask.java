/*
 * Base for tasks whose lifecycle runs through one synchronized method, setState. With onResponse
 * true it only reports a finished error or response to the TaskListener. Otherwise it moves the
 * volatile state field along the transitions each case allows and calls notifyState on every
 * accepted move. Most transitions cast this to UploadTask to cancel its request, restart it or
 * clear its part maps, so those paths assume the concrete task is an UploadTask. Subclasses supply
 * onCancel, transformResult and getTaskResult, which the listener callbacks use.
 */
package app.widget;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractTask {

    public static Logger logger = Logger.getInstance();

    public String name;
    public String path;
    public String key;
    public TaskListener listener;
    public StateListener stateListener;
    public TaskCallback callback;
    public ResponseHandler result;
    public Exception error;
    public CosXmlService2 request;

    public boolean retryable = true;

    /**
     * task state
     */
    public volatile RequestState state = RequestState.WAITING;

    public final void notifyState(RequestState requestState) {
        // The listener is read into a local once, so a concurrent change to stateListener between
        // the null check and the call cannot cause a NullPointerException.
        StateListener listener = this.stateListener;
        if (listener != null) listener.onStateChanged(requestState);
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
        // After the listener is replaced, the task is logged along with its current error and
        // result.
        logger.log(this, null, error, result, 4);
    }

    /**
     * RESUMED_WAITING clears this flag before calling start() again.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Synchronized so transitions on one task never interleave; state is volatile so readers
     * outside the lock see the latest value.
     */
    public synchronized void setState(RequestState requestState,
                               Exception exception,
                               ResponseHandler response,
                               boolean onResponse) {
        // This branch leaves state unchanged: an exception goes to onFail, a response goes to
        // onSuccess, and otherwise the current state field is re-notified.
        if (onResponse) {
            if (exception != null) {
                // The exception's type picks which onFail argument is filled: NetworkException or
                // ServerException, with the other passed as null.
                if (listener != null)
                    if (exception instanceof NetworkException)
                        listener.onFail(getTaskResult(), (NetworkException) exception, null);
                    else
                        listener.onFail(
                                getTaskResult(), null, (ServerException) exception);
            } else if (response != null) {
                if (listener != null) listener.onSuccess(getTaskResult(), response);
            } else if (requestState != null) {
                notifyState(state);
            }
            return;
        }
        // A request for a state the current state does not allow is ignored without notification.
        switch (requestState) {
            case WAITING:
                // WAITING is accepted only from RESUMED_WAITING.
                if (state == RequestState.RESUMED_WAITING) {
                    state = RequestState.WAITING;
                    notifyState(state);
                }
                break;
            case CONSTRAINED:
                if (state == RequestState.WAITING
                        || state == RequestState.RESUMED_WAITING
                        || state == RequestState.IN_PROGRESS) {
                    state = RequestState.CONSTRAINED;
                    notifyState(state);
                    UploadTask uploadTask = (UploadTask) this;
                    uploadTask.onCanceled(uploadTask.request);
                }
                break;
            case IN_PROGRESS:
                if (state == RequestState.WAITING) {
                    state = RequestState.IN_PROGRESS;
                    notifyState(state);
                }
                break;
            case PAUSED:
                if (state == RequestState.WAITING || state == RequestState.IN_PROGRESS) {
                    state = RequestState.PAUSED;
                    notifyState(state);
                    UploadTask uploadTask = (UploadTask) this;
                    uploadTask.onCanceled(uploadTask.request);
                }
                break;
            case CANCELED:
                // Accepted from any state except CANCELED and COMPLETED, so repeated cancels do
                // nothing; a null exception reaches onFail as null.
                if (state != RequestState.CANCELED && state != RequestState.COMPLETED) {
                    state = RequestState.CANCELED;
                    notifyState(state);

                    this.error = exception;
                    if (listener != null)
                        listener.onFail(
                                getTaskResult(), (NetworkException) exception, null);

                    // The subclass hook runs last, after the state change and the listener call.
                    onCancel();
                }
                break;
            case FAILED:
                // Unlike CANCELED, the listener is told before the state listener.
                if (state == RequestState.WAITING || state == RequestState.IN_PROGRESS) {
                    state = RequestState.FAILED;
                    this.error = exception;
                    if (listener != null)
                        if (exception instanceof NetworkException)
                            listener.onFail(getTaskResult(), (NetworkException) exception, null);
                        else
                            listener.onFail(
                                    getTaskResult(), null, (ServerException) exception);
                    notifyState(state);
                    UploadTask uploadTask = (UploadTask) this;
                    uploadTask.onCanceled(uploadTask.request);
                }
                break;
            case RESUMED_WAITING:
                // After notifying, state is set straight back to WAITING and started is cleared,
                // so start() runs on a task that looks fresh.
                if (state == RequestState.PAUSED
                        || state == RequestState.FAILED
                        || state == RequestState.CONSTRAINED) {
                    state = RequestState.RESUMED_WAITING;
                    notifyState(state);
                    UploadTask uploadTask = (UploadTask) this;
                    uploadTask.state = RequestState.WAITING;
                    uploadTask.started.set(false);
                    uploadTask.start();
                }
                break;
            case COMPLETED:
                // Only an in-progress task can complete; the response is transformed first, so
                // onSuccess receives the transformed result.
                if (state == RequestState.IN_PROGRESS) {
                    state = RequestState.COMPLETED;
                    this.result = transformResult(response);
                    if (listener != null) listener.onSuccess(getTaskResult(), result);
                    notifyState(state);
                    UploadTask uploadTask = (UploadTask) this;
                    Map<PartRequest, Long> partRequestMap = uploadTask.partRequestMap;
                    if (partRequestMap != null) {
                        partRequestMap.clear();
                    }
                    Map<Integer, UploadTask.PartInfo> partInfoMap = uploadTask.partInfoMap;
                    if (partInfoMap != null) {
                        partInfoMap.clear();
                    }
                }
                break;
            default:
                // Any RequestState without a case above ends here.
                throw new IllegalStateException("invalid state: " + requestState);
        }
    }

    public abstract void onCancel();

    public abstract ResponseHandler transformResult(ResponseHandler response);

    public abstract TaskResult getTaskResult();
}
