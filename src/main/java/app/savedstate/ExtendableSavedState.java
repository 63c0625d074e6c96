/*
 * Saved view state that carries a map of named Bundles alongside the superclass state.
 * writeToParcel writes the superclass state, then a count, a string array of keys and a typed
 * array of Bundles, and the private constructor reads them back in the same order before
 * rebuilding the map. Instances are built from a parcel only through CREATOR.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    private ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count written by writeToParcel sizes both arrays, and it must match the written
        // array lengths because readStringArray and readTypedArray fill arrays of a given length.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        source.readTypedArray(values, Bundle.CREATOR);
        states = new SimpleArrayMap<>(size);
        // Keys are paired with values by index; a repeated key keeps the later Bundle.
        for (int i = 0; i < size; ++i) states.put(keys[i], values[i]);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state is written before the map, mirroring super(source, loader) in the
        // reading constructor.
        out.writeParcelable(getSuperState(), flags);
        int size = states.size();
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // keyAt and valueAt use the same index, so keys[i] and values[i] stay paired for the
        // reading constructor.
        for (int i = 0; i < size; ++i) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this)))
            .append(" states=").append(states).append("}").toString();
    }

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
