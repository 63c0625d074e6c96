/*
 * Builds a new DownloadTracker on each get from five providers, calling each provider once per get
 * in constructor order: session, bridge, chunk, executor, store. Whether trackers share parts
 * depends on what those providers return.
 */
package app.modules;

import java.util.concurrent.Executor;

import app.review.internal.Provider;

public final class DownloadTrackerFactory implements Provider<DownloadTracker> {
    public final Provider<SessionManager> session;
    public final Provider<ServiceBridge> bridge;
    public final Provider<SharedChunk> chunk;
    public final Provider<Executor> executor;
    public final Provider<StateStore> store;

    public DownloadTrackerFactory(Provider<SessionManager> session, Provider<ServiceBridge> bridge,
            Provider<SharedChunk> chunk, Provider<Executor> executor, Provider<StateStore> store) {
        this.session = session;
        this.bridge = bridge;
        this.chunk = chunk;
        this.executor = executor;
        this.store = store;
    }

    @Override
    public DownloadTracker get() {
        // If any provider throws, the build stops and no tracker is made.
        return new DownloadTracker(session.get(), bridge.get(), chunk.get(), executor.get(), store.get());
    }
}
