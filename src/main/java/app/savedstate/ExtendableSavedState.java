package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.b_2;

import o.h_2;

public class ExtendableSavedState extends n0.a_2 {
    public final h_2<String, Bundle> states;

    /**
     * Reads the entries as a count, then the key array, then the Bundle array, in the order
     * writeToParcel writes them.
     */
    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        String[] keys = new String[size];
        // readStringArray needs an array of the exact written length, so size must be read first.
        source.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        source.readTypedArray(values, Bundle.CREATOR);
        states = new h_2<>(size);
        // Keys and values are paired by index; a duplicate key keeps the later value.
        for (int i = 0; i < size; ++i) states.put(keys[i], values[i]);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass field a is written before the map, mirroring super(source, loader) in the
        // reading constructor.
        out.writeParcelable(a, flags);
        int size = states.c;
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Copies entries by index into parallel arrays to match the layout the constructor reads.
        for (int i = 0; i < size; ++i) {
            keys[i] = states.h(i);
            values[i] = states.l(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return b_2.a("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this)))
            .append(" states=").append(states).append("}").toString();
    }

    /**
     * The ClassLoaderCreator form passes the loader to the superclass; the plain form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
