package app.modules;

import android.content.Context;
import app.review.internal.Provider;
import java.util.concurrent.Executor;

/**
 * Holds what SixArgFactory gives it. The task runner is kept as its
 * provider: the task runner is built from the bridge, which is built from this.
 */
public final class SettingsDependent {
    public final String name;
    public final Provider<TaskRunner> taskRunner;
    public final StateStore store;
    public final Context context;
    public final SettingsStore settings;
    public final Executor executor;

    /**
     * Order matches SixArgFactory's get. Resolve taskRunner only after construction, because it
     * needs the bridge that is built from this.
     */
    public SettingsDependent(String name, Provider<TaskRunner> taskRunner, StateStore store, Context context, SettingsStore settings, Executor executor) {
        this.name = name;
        this.taskRunner = taskRunner;
        this.store = store;
        this.context = context;
        this.settings = settings;
        this.executor = executor;
    }
}
