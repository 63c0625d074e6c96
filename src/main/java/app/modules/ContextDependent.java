package app.modules;

import android.content.Context;

/**
 * Holds the context SingleArgFactory kind 5 gives it.
 */
public final class ContextDependent {
    public final Context context;

    /**
     * Holds the context for this object's whole lifetime.
     */
    public ContextDependent(Context context) {
        this.context = context;
    }
}
