package app.modules;

import android.content.Context;

import app.review.internal.Provider;

/**
 * Builds, by its kind, the class made from one provider.
 */
public final class SingleArgFactory implements Provider {
    public final Provider first;
    public final int kind;

    public SingleArgFactory(Provider first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 0 to 4 are fixed. Any other value, 5 included, builds a ContextDependent.
        switch (kind) {
            case 0:
                return new BridgeDependent((ServiceBridge) first.get());
            case 1:
                return new PackFiles((SessionManager) first.get());
            case 2:
                return new SettingsStore((Context) first.get());
            case 3:
                return new StatusListener((SessionManager) first.get());
            case 4:
                // The name is the package name of the app the graph serves.
                return ((Context) first.get()).getPackageName();
            default:
                return new ContextDependent((Context) first.get());
        }
    }
}
