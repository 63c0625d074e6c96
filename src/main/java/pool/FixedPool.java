package pool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.review.internal.Provider;

/**
 * Provides a pool of a fixed number of threads.
 */
public final class FixedPool implements Provider<Executor> {
    public final int threads;

    public FixedPool(int threads) {
        this.threads = threads;
    }

    @Override
    public Executor get() {
        // Each call builds a new pool. threads must be at least 1, or newFixedThreadPool throws
        // IllegalArgumentException.
        return Executors.newFixedThreadPool(threads);
    }
}
