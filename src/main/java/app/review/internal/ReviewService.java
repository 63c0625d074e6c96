package app.review.internal;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The in-app review service's remote interface.
 */
public interface ReviewService {
   /**
    * The result comes back on callback. RemoteException is thrown if the service process is gone.
    */
   void launchReviewFlow(String packageName, Bundle arguments, ReviewCallback callback) throws RemoteException;
}
