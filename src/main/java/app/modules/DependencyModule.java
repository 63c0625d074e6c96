package app.modules;

import android.content.Context;

/**
 * The graph's one outside input: the context every provider is built from.
 */
public final class DependencyModule {
    public final Context context;

    /**
     * ContextFactory returns this same context on every get.
     */
    public DependencyModule(Context context) {
        this.context = context;
    }
}
