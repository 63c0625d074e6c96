/*
 * Casts each provider's result to the type the chosen constructor needs, so the eight providers
 * must be passed in the order that matches the kind. A mismatch surfaces as a ClassCastException
 * only when get runs, not at construction.
 */
package app.modules;

import java.util.concurrent.Executor;

import app.review.internal.Provider;

/**
 * Builds, by its kind, the coordinator (0) or the launcher (1) from eight providers.
 */
public final class EightArgFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final int kind;

    public EightArgFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, Provider eighth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Only kind 0 builds a Coordinator; every other kind, not just 1, falls to the Launcher
        // branch.
        switch (kind) {
            case 0:
                return new Coordinator((SharedChunk) first.get(), (ServiceBridge) second.get(),
                        (PackManager) third.get(), (StatusListener) fourth.get(), (PackFiles) fifth.get(),
                        (DownloadTracker) sixth.get(), (ServiceHelper) seventh.get(), (ChunkDependent) eighth.get());
            default:
                // Here the first provider must yield a SessionManager, not the SharedChunk kind 0
                // expects first; the shared chunk moves to the fifth slot.
                return new Launcher((SessionManager) first.get(), (ServiceBridge) second.get(),
                        (TaskRunner) third.get(), (ContextDependent) fourth.get(), (SharedChunk) fifth.get(),
                        (StateStore) sixth.get(), (ClockHolder) seventh.get(), (Executor) eighth.get());
        }
    }
}
