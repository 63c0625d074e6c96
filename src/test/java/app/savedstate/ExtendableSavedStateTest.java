/*
 * Round-trips an ExtendableSavedState through Parcels to check that its named Bundles survive
 * CREATOR and writeToParcel.
 */
package app.savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    static ExtendableSavedState read(Parcel p) {
        // Rewinds to the start, since reading begins at the current data position.
        p.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(p);
    }

    @Test public void parcelRoundTripKeepsStates() {
        Bundle a = new Bundle(), b = new Bundle();
        a.putString("k", "one");
        b.putInt("n", 2);
        Parcel in = Parcel.obtain();
        // The parcel is written by hand in the layout CREATOR reads: a null parcelable, the count,
        // the keys, then the Bundles in the same order.
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[] {"a", "b"});
        in.writeTypedArray(new Bundle[] {a, b}, 0);
        Parcel out = Parcel.obtain();
        read(in).writeToParcel(out, 0);
        ExtendableSavedState state = read(out);
        assertEquals(2, state.states.size());
        assertEquals("one", state.states.get("a").getString("k"));
        assertEquals(2, state.states.get("b").getInt("n"));
    }
}
