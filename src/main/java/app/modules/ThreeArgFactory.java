/*
 * Casts each provider's result to the type the chosen constructor needs, so the three providers
 * must be ordered to match the kind.
 */
package app.modules;

import android.content.Context;

import app.review.internal.Provider;
import common.HashHelper;

/**
 * Builds, by its kind, the class made from three providers. Kind 2 is the bridge.
 */
public final class ThreeArgFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public ThreeArgFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kind 0 takes the shared chunk first, the session manager second and the bridge
                // holder third.
                return new ChunkDependent((SharedChunk) first.get(), (SessionManager) second.get(),
                        (BridgeDependent) third.get());
            case 1:
                return new ServiceHelper((SessionManager) first.get(), (ServiceBridge) second.get(),
                        (HashHelper) third.get());
            // Every kind other than 0 and 1 builds the ServiceClient, which needs the context, the
            // ServiceManager and the SettingsDependent in that order.
            default:
                return new ServiceClient((Context) first.get(), (ServiceManager) second.get(),
                        (SettingsDependent) third.get());
        }
    }
}
