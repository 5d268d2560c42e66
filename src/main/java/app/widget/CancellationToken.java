/*
 * Tracks whether cancellation was requested and notifies registered CancellationRegistration
 * entries, with all state guarded by the single lock object. cancel sets the flag once, stops any
 * pending scheduled cancellation and runs each listener's action, while close cancels the
 * scheduled task, closes the registrations and marks the token closed. After close, cancel,
 * newToken and isCancellationRequested throw IllegalStateException through checkNotClosed.
 */
package app.widget;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class CancellationToken implements Closeable {
    public boolean closed;
    /**
     * Pending scheduled cancellation, if any; set back to null once cancel or close has cancelled
     * it.
     */
    public ScheduledFuture<?> cancelFuture;
    public boolean cancelRequested;
    public final Object lock = new Object();
    public final List<CancellationRegistration> listeners = new ArrayList();

    public CancellationToken() {
        // Reads the shared scheduler; the value itself is not kept.
        ScheduledExecutorService scheduler = AsyncExecutors.INSTANCE.scheduledExecutor;
    }

    /**
     * Only the first call on an open token has effect, and later calls return early. Listener
     * actions run after the lock is released, over a snapshot copied inside it, so registrations
     * added or removed during the loop don't change which actions run.
     */
    public void cancel() {
        ArrayList<CancellationRegistration> arrayList;
        synchronized (this.lock) {
            checkNotClosed();
            if (this.cancelRequested) {
                return;
            }
            ScheduledFuture<?> scheduledFuture = this.cancelFuture;
            if (scheduledFuture != null) {
                // cancel(true) allows the scheduled task to be interrupted if it has already
                // started.
                scheduledFuture.cancel(true);
                this.cancelFuture = null;
            }
            this.cancelRequested = true;
            arrayList = new ArrayList(this.listeners);
        }
        // Runs each registered listener's action.
        for (CancellationRegistration registration : arrayList) {
            registration.runAction();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // Repeated calls return at once. The loop walks a copy, so a registration whose close
        // changes the listeners list cannot break the iteration; the list is then cleared and the
        // closed flag is set last.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            ScheduledFuture<?> scheduledFuture = this.cancelFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
                this.cancelFuture = null;
            }
            // Closes each registered listener.
            for (CancellationRegistration registration : new ArrayList<>(this.listeners)) {
                registration.close();
            }
            this.listeners.clear();
            this.closed = true;
        }
    }

    public CancellationHandle newToken() {
        synchronized (this.lock) {
            checkNotClosed();
            return new CancellationHandle(this);
        }
    }

    public boolean isCancellationRequested() {
        boolean requested;
        synchronized (this.lock) {
            checkNotClosed();
            requested = this.cancelRequested;
        }
        return requested;
    }

    /**
     * Every caller in this class invokes it while holding lock.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    @Override // java.lang.Object
    public String toString() {
        Locale locale = Locale.US;
        // Goes through isCancellationRequested, so this also throws IllegalStateException once the
        // token is closed.
        return String.format(locale, "%s@%s[cancellationRequested=%s]", CancellationToken.class.getName(), Integer.toHexString(hashCode()), Boolean.toString(isCancellationRequested()));
    }
}
