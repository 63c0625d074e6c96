package app.modules;

import java.util.concurrent.Executor;

import app.review.internal.Provider;

/**
 * Builds, by its kind, the class made from four providers.
 */
public final class FourArgFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public FourArgFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind but 0 builds a SharedChunk. The casts throw if a provider sits in the wrong
        // slot.
        switch (kind) {
            case 0:
                // The task runner is passed as its provider: it is still being wired.
                return new PackManager((SessionManager) first.get(), (ServiceBridge) second.get(), third,
                        (StateStore) fourth.get());
            default:
                // Here the third slot is the state store, not the task runner that kind 0 takes.
                return new SharedChunk((SessionManager) first.get(), (ServiceBridge) second.get(),
                        (StateStore) third.get(), (Executor) fourth.get());
        }
    }
}
