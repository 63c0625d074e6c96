/*
 * An accessibility action that sets a bottom sheet to a state fixed at construction.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateClickListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior=behavior;
        this.state=state;
    }

    @Override
    public boolean perform(View view, CommandArguments event) {
        behavior.setState(state);
        // Returning true reports the action as handled, whatever state the sheet actually reaches.
        return true;
    }
}
