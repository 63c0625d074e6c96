/*
 * Builds a new SettingsDependent on each get, resolving the name, store, context, settings and
 * executor providers once each. The task-runner provider alone is passed through unresolved.
 */
package app.modules;

import android.content.Context;

import java.util.concurrent.Executor;

import app.review.internal.Provider;

public final class SixArgFactory implements Provider<SettingsDependent> {
    public final Provider<String> name;
    /**
     * Kept as a provider so whoever holds the SettingsDependent can resolve the task runner later,
     * once the bridge exists.
     */
    public final Provider<TaskRunner> taskRunner;
    public final Provider<StateStore> store;
    public final Provider<Context> context;
    public final Provider<SettingsStore> settings;
    public final Provider<Executor> executor;

    public SixArgFactory(Provider<String> name, Provider<TaskRunner> taskRunner, Provider<StateStore> store,
            Provider<Context> context, Provider<SettingsStore> settings, Provider<Executor> executor) {
        this.name = name;
        this.taskRunner = taskRunner;
        this.store = store;
        this.context = context;
        this.settings = settings;
        this.executor = executor;
    }

    @Override
    public SettingsDependent get() {
        // The task runner is passed as its provider: it is built from the bridge, built from this.
        return new SettingsDependent(name.get(), taskRunner, store.get(), context.get(), settings.get(), executor.get());
    }
}
