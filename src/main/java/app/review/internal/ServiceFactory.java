package app.review.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder a bound service returns into its interface.
 */
public interface ServiceFactory<T extends IInterface> {
   /**
    * Called with the IBinder from onServiceConnected, once per connection.
    */
   T create(IBinder binder);
}
