package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed pool of the given number of threads; tasks beyond that wait in an unbounded queue.
 */
public final class ThreadPool extends ThreadPoolExecutor {
    public ThreadPool(int threads) {
        // Core and max sizes are equal and the queue is unbounded, so the max is never reached.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
