package app.modules;

import app.review.internal.Provider;

/**
 * Holds what FourArgFactory kind 0 gives it. The task runner is kept as its
 * provider: the task runner is built from the coordinator, which is built from this.
 */
public final class PackManager {
    public final SessionManager session;
    public final ServiceBridge bridge;
    /**
     * Resolve this only after construction. Resolving it while building this would need this
     * object again.
     */
    public final Provider<TaskRunner> taskRunner;
    public final StateStore store;

    public PackManager(SessionManager session, ServiceBridge bridge, Provider<TaskRunner> taskRunner, StateStore store) {
        this.session = session;
        this.bridge = bridge;
        this.taskRunner = taskRunner;
        this.store = store;
    }
}
