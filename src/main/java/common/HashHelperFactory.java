/*
 * Provider that creates a new, empty HashHelper on each get call, offered through one shared
 * static instance.
 */
package common;

import app.review.internal.Provider;

public final class HashHelperFactory implements Provider<HashHelper> {
    public static final HashHelperFactory instance = new HashHelperFactory();

    @Override
    public HashHelper get() {
        return new HashHelper();
    }
}
