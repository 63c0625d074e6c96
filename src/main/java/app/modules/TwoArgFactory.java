/*
 * Builds one of three types by its kind, casting the two providers' results; any kind other than 0
 * or 1 builds a LauncherDependent.
 */
package app.modules;

import android.content.Context;

import app.review.internal.Provider;

/**
 * Builds, by its kind, the class made from two providers.
 */
public final class TwoArgFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public TwoArgFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ServiceManager((Context) first.get(), (StateStore) second.get());
            case 1:
                return new SessionManager((Context) first.get(), (SettingsStore) second.get());
            // The launcher comes first and the context second, the reverse of kinds 0 and 1, where
            // the context leads.
            default:
                return new LauncherDependent((Launcher) first.get(), (Context) second.get());
        }
    }
}
