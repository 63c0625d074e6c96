package app.sheet;

import android.animation.ValueAnimator;

import app.common.SheetOffsetListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Forwards each animated float to the behavior's slide listener, so listeners see programmatic
 * animation the same way as a drag.
 */
public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress=(Float) animation.getAnimatedValue();
        SheetOffsetListener listener=behavior.i;
        // The behavior may have no slide listener attached; without this check every frame would
        // throw.
        if (listener!=null)
            listener.onSlide(progress);
    }

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior=behavior;
    }
}
