/*
 * Holds the session manager, bridge, shared chunk, an executor and the state store in final fields
 * set once; it has no methods of its own.
 */
package app.modules;

import java.util.concurrent.Executor;

/**
 * Holds what DownloadTrackerFactory gives it.
 */
public final class DownloadTracker {
    public final SessionManager session;
    public final ServiceBridge bridge;
    public final SharedChunk chunk;
    public final Executor executor;
    public final StateStore store;

    public DownloadTracker(SessionManager session, ServiceBridge bridge, SharedChunk chunk, Executor executor, StateStore store) {
        this.session = session;
        this.bridge = bridge;
        this.chunk = chunk;
        this.executor = executor;
        this.store = store;
    }
}
