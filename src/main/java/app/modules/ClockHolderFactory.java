/*
 * Shared stateless factory whose every get returns a new empty ClockHolder, so callers never share
 * one.
 */
package app.modules;

import app.review.internal.Provider;

public final class ClockHolderFactory implements Provider<ClockHolder> {
    public static final ClockHolderFactory instance = new ClockHolderFactory();

    @Override
    public ClockHolder get() {
        return new ClockHolder();
    }
}
