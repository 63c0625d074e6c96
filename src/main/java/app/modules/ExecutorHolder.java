/*
 * Holds one static FixedPool, created with 4, for DependencyGraph's task runner.
 */
package app.modules;

import pool.FixedPool;

public final class ExecutorHolder {
    public static final FixedPool instance = new FixedPool(4);
}
