/*
 * Holds shared executors: a cached thread pool, a single-thread scheduler, and a direct executor
 * that runs tasks inline until nesting gets too deep. When nesting is too deep, the direct
 * executor passes work to INSTANCE's pool. The pool comes from AndroidExecutorFactory when the
 * runtime name mentions Android.
 */
package app.widget;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AsyncExecutors {

    public static final AsyncExecutors INSTANCE = new AsyncExecutors();

    
    public final ExecutorService executor;

    
    public final ScheduledExecutorService scheduler;

    
    public final Executor directExecutor;

    public AsyncExecutors() {
        String runtime = System.getProperty("java.runtime.name");
        // A missing runtime name counts as not Android; the match is case-insensitive through
        // Locale.US lowercasing.
        boolean notAndroid = (runtime == null) ? true : !runtime.toLowerCase(Locale.US).contains("android");
        if (notAndroid) {
            executor = Executors.newCachedThreadPool();
        } else {
            executor = AndroidExecutorFactory.newCachedThreadPool();
        }

        scheduler = Executors.newSingleThreadScheduledExecutor();
        directExecutor = new AsyncExecutors.DepthLimitedExecutor();
    }

    
    // Runs tasks on the calling thread until the nesting depth exceeds the limit, then hands them to the shared pool.
    public static class DepthLimitedExecutor implements Executor {

        
        /**
         * Per-thread count of execute calls that are currently on that thread's stack.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        
        private static final int DEPTH_LIMIT = 15;

        @Override
        public void execute(Runnable command) {
            Integer currentDepth = depth.get();
            if (currentDepth == null) {
                currentDepth = 0;
            }
            int newDepth = currentDepth + 1;
            depth.set(newDepth);
            try {
                // Example: a task that calls execute again 20 levels deep runs levels 1 to 15
                // inline and hands level 16 to the pool, whose thread starts its own count at
                // zero.
                if (newDepth <= DEPTH_LIMIT) {
                    command.run();
                } else {
                    AsyncExecutors.INSTANCE.executor.execute(command);
                }
            } finally {
                // In finally, so the count still unwinds when the command throws.
                decrementDepth();
            }
        }

        
        public final int decrementDepth() {
            Integer currentDepth = depth.get();
            if (currentDepth == null) {
                currentDepth = 0;
            }
            currentDepth = currentDepth - 1;
            // At zero the ThreadLocal entry is removed, so idle threads hold no value.
            if (currentDepth == 0) {
                depth.remove();
            } else {
                depth.set(currentDepth);
            }
            return currentDepth;
        }
    }

}
