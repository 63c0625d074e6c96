package pool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.review.internal.Provider;

/**
 * Provides the graph's background executor: one thread, so its work runs in order.
 */
public final class SingleThreadPool implements Provider<Executor> {
    @Override
    public Executor get() {
        // Each call makes a new executor, so tasks run in order only if they go to the same
        // instance.
        return Executors.newSingleThreadExecutor();
    }
}
