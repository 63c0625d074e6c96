/*
 * Shared stateless factory; each get makes a fresh empty StateStore, so any sharing depends on the
 * caller.
 */
package app.modules;

import app.review.internal.Provider;

public final class StateStoreFactory implements Provider<StateStore> {
    public static final StateStoreFactory instance = new StateStoreFactory();

    @Override
    public StateStore get() {
        return new StateStore();
    }
}
