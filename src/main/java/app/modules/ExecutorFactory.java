/*
 * Holds one SingleThreadPool, created when this class is initialized and shared by every reader.
 */
package app.modules;

import pool.SingleThreadPool;

public final class ExecutorFactory {
    public static final SingleThreadPool instance = new SingleThreadPool();
}
