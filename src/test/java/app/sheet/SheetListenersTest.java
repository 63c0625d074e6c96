/*
 * Robolectric tests of the bottom sheet listeners: a click listener that sets a fixed sheet state,
 * and an animator listener that passes the animation fraction to the sheet's shape drawable.
 */
package app.sheet;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    @Test public void clickMovesSheetToItsState() {
        BottomSheetBehavior<?> behavior = new BottomSheetBehavior<>();
        // perform returns true with null arguments, and the behavior's state becomes the one given
        // to the constructor.
        assertTrue(new SheetStateClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test public void animationDrivesShapeInterpolation() {
        SheetAnimatorListener listener = new SheetAnimatorListener(new BottomSheetBehavior<>());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animated fraction equal the raw 0.25 set below.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        // The first update runs before any shapeDrawable is set and must not throw; once one is
        // set, the fraction 0.25 becomes its interpolation.
        listener.onAnimationUpdate(animator);
        listener.shapeDrawable = new MaterialShapeDrawable();
        listener.onAnimationUpdate(animator);
        assertEquals(0.25f, listener.shapeDrawable.getInterpolation(), 0f);
    }
}
