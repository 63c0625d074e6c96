/*
 * Builds a new TaskRunner on each get, calling its nine providers once each in constructor order.
 * Two of them are executors, kept apart as executor and pool.
 */
package app.modules;

import android.content.Context;

import java.util.concurrent.Executor;

import app.review.internal.Provider;
import common.HashHelper;

public final class TaskRunnerFactory implements Provider<TaskRunner> {
    public final Provider<Context> context;
    public final Provider<SharedChunk> chunk;
    public final Provider<Coordinator> coordinator;
    public final Provider<ServiceBridge> bridge;
    public final Provider<StateStore> store;
    public final Provider<ClockHolder> clock;
    public final Provider<HashHelper> hash;
    public final Provider<Executor> executor;
    public final Provider<Executor> pool;

    public TaskRunnerFactory(Provider<Context> context, Provider<SharedChunk> chunk, Provider<Coordinator> coordinator,
            Provider<ServiceBridge> bridge, Provider<StateStore> store, Provider<ClockHolder> clock,
            Provider<HashHelper> hash, Provider<Executor> executor, Provider<Executor> pool) {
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

    @Override
    public TaskRunner get() {
        // The coordinator's PackManager only stores a task-runner provider, so resolving the
        // coordinator here need not call back into a task-runner provider. If any provider throws,
        // no TaskRunner is made.
        return new TaskRunner(context.get(), chunk.get(), coordinator.get(), bridge.get(), store.get(), clock.get(),
                hash.get(), executor.get(), pool.get());
    }
}
