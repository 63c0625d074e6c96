/*
 * Checks that launchReviewFlow sends one binder transaction with the service interface token and
 * code 2, writing the package name, the Bundle and the callback binder in that order.
 */
package app.review.internal;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewServiceStubTest {
    /**
     * A Binder that also implements ReviewCallback, so the stub can write it as a strong binder
     * and the test can compare identity.
     */
    static class Callback extends Binder implements ReviewCallback {}

    @Test public void launchWritesTransactionToBinder() throws Exception {
        Object[] got = new Object[4];
        // The remote reads the parcel in the order the stub must write it; a different token fails
        // enforceInterface and a different order breaks the reads.
        Binder remote = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
                got[0] = code;
                got[1] = data.readString();
                got[2] = data.readTypedObject(Bundle.CREATOR);
                got[3] = data.readStrongBinder();
                return true;
            }
        };
        Bundle args = new Bundle();
        args.putInt("version", 3);
        Callback callback = new Callback();
        new ReviewServiceStub(remote).launchReviewFlow("my.pkg", args, callback);
        assertEquals(2, got[0]);
        assertEquals("my.pkg", got[1]);
        assertEquals(3, ((Bundle) got[2]).getInt("version"));
        assertSame(callback, (IBinder) got[3]);
    }
}
