/*
 * Holds the session manager, bridge, state store and an executor in final fields; Coordinator,
 * DownloadTracker, Launcher, TaskRunner and ChunkDependent all take one.
 */
package app.modules;

import java.util.concurrent.Executor;

/**
 * Holds what FourArgFactory kind 1 gives it.
 */
public final class SharedChunk {
    public final SessionManager session;
    public final ServiceBridge bridge;
    public final StateStore store;
    public final Executor executor;

    public SharedChunk(SessionManager session, ServiceBridge bridge, StateStore store, Executor executor) {
        this.session = session;
        this.bridge = bridge;
        this.store = store;
        this.executor = executor;
    }
}
