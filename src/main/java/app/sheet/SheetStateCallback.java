/*
 * Pairs a bottom sheet behavior with an expanded flag for the SheetStateHolder callback interface;
 * it stores both and defines no methods itself.
 */
package app.sheet;

import app.state.SheetStateHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback implements SheetStateHolder.SheetStateCallback {

    public final BottomSheetBehavior behavior;

    public final boolean expanded;

    public SheetStateCallback(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior=behavior;
        this.expanded=expanded;
    }

}
