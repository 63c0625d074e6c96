/*
 * Keeps eight collaborators in final fields set once by the constructor; it has no methods of its
 * own. It takes the task runner itself rather than a provider, so it can only be built after a
 * task runner is.
 */
package app.modules;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Holds what EightArgFactory kind 1 gives it.
 */
public final class Launcher {
    public final SessionManager session;
    public final ServiceBridge bridge;
    public final TaskRunner taskRunner;
    public final ContextDependent contextDependent;
    public final SharedChunk chunk;
    public final StateStore store;
    public final ClockHolder clock;
    public final Executor executor;

    public Launcher(SessionManager session, ServiceBridge bridge, TaskRunner taskRunner, ContextDependent contextDependent, SharedChunk chunk, StateStore store, ClockHolder clock, Executor executor) {
        this.session = session;
        this.bridge = bridge;
        this.taskRunner = taskRunner;
        this.contextDependent = contextDependent;
        this.chunk = chunk;
        this.store = store;
        this.clock = clock;
        this.executor = executor;
    }
}
