/*
 * A list of ResponseItem values whose Object-typed contains, indexOf, lastIndexOf and remove check
 * the argument's type first. Anything that is not a ResponseItem gives false or -1 without
 * touching the list. A ResponseItem goes to the typed overload, which defers to ArrayList.
 */
package dev.seldelin.soft.libmasters.logic.data;

import java.util.ArrayList;

public final class CustomResponse extends ArrayList<ResponseItem> {
    public boolean contains(ResponseItem responseItem) {
        return super.contains(responseItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ResponseItem)) {
            return false;
        }
        return contains((ResponseItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ResponseItem responseItem) {
        return super.indexOf(responseItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ResponseItem)) {
            return -1;
        }
        return indexOf((ResponseItem) obj);
    }

    public int lastIndexOf(ResponseItem responseItem) {
        return super.lastIndexOf(responseItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ResponseItem)) {
            return -1;
        }
        return lastIndexOf((ResponseItem) obj);
    }

    /**
     * Delegates to removeAt, so both names remove by position rather than by value.
     */
    public final ResponseItem removeByIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(ResponseItem responseItem) {
        return super.remove(responseItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ResponseItem)) {
            return false;
        }
        return remove((ResponseItem) obj);
    }

    /**
     * An int argument binds to ArrayList.remove(int), an exact match chosen before any boxing
     * overload. So this removes and returns the element at index i, and throws
     * IndexOutOfBoundsException outside 0..size-1.
     */
    public ResponseItem removeAt(int i) {
        return remove(i);
    }

    /**
     * getSize calls super.size(), so this override and getSize never call each other in a loop.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
