/*
 * Hands out the module's context: every get returns that same instance, so all dependents share
 * it.
 */
package app.modules;

import android.content.Context;

import app.review.internal.Provider;

public final class ContextFactory implements Provider<Context> {
    public final DependencyModule module;

    public ContextFactory(DependencyModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}
