package internal;

import app.review.internal.Provider;

/**
 * Scopes a provider: the first get() creates the value, every later get() returns that same value.
 */
public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    private Provider<T> provider;
    /**
     * Volatile, so the unlocked first read sees a fully published value from another thread.
     */
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock: another thread may have stored the value while this
                // one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The provider is never needed again, so dropping it lets whatever it holds be
                    // collected.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
