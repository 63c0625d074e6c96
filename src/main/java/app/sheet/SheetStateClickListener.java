package app.sheet;

import android.view.View;

import app.accessibility.ViewClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click handler that moves the bottom sheet to one fixed state chosen at construction.
 */
public class SheetStateClickListener implements ViewClickListener {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior=behavior;
        this.state=state;
    }

    @Override
    public boolean onViewClick(View view, ViewClickEvent event) {
        behavior.C(state);
        // Returning true marks the click as handled.
        return true;
    }
}
