/*
 * Exposes a single static ThreadPool instance created at class load.
 */
package app.extractor;

import app.common.ThreadPool;

public final class SharedPools {

    public static final ThreadPool sharedPool=new ThreadPool(5);

}
