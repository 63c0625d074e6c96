/*
 * Client-side proxy for a remote in-app review service. launchReviewFlow fills a request parcel
 * with the package name, the arguments bundle and the callback's binder, then sends it as
 * transaction code 2 through the base proxy.
 */
package app.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.installreferrer.InstallReferrerProxy;

public final class ReviewServiceStub extends InstallReferrerProxy implements ReviewService {
   public ReviewServiceStub(IBinder binder) {
      super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }

   @Override
   public final void launchReviewFlow(String packageName, Bundle arguments, ReviewCallback callback) throws RemoteException {
      Parcel parcel = newRequestParcel();
      // The remote side reads the values in this order, so package name, bundle and binder must
      // stay in this sequence.
      parcel.writeString(packageName);
      parcel.writeTypedObject(arguments, 0);
      parcel.writeStrongBinder((IBinder)callback);
      transactRequest(2, parcel);
   }
}
