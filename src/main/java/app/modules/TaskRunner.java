/*
 * Keeps nine collaborators in final fields set once by the constructor, including two separate
 * executors, executor and pool, supplied by distinct providers.
 */
package app.modules;

import android.content.Context;
import common.HashHelper;
import java.util.concurrent.Executor;

/**
 * Holds what TaskRunnerFactory gives it.
 */
public final class TaskRunner {
    public final Context context;
    public final SharedChunk chunk;
    /**
     * The coordinator reaches task runners only through PackManager's stored provider, so building
     * a coordinator does not need a finished TaskRunner.
     */
    public final Coordinator coordinator;
    public final ServiceBridge bridge;
    public final StateStore store;
    public final ClockHolder clock;
    public final HashHelper hash;
    public final Executor executor;
    public final Executor pool;

    public TaskRunner(Context context, SharedChunk chunk, Coordinator coordinator, ServiceBridge bridge, StateStore store, ClockHolder clock, HashHelper hash, Executor executor, Executor pool) {
        this.context = context;
        this.chunk = chunk;
        this.coordinator = coordinator;
        this.bridge = bridge;
        this.store = store;
        this.clock = clock;
        this.hash = hash;
        this.executor = executor;
        this.pool = pool;
    }
}
