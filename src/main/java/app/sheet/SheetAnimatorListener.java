package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Forwards each animated float to the sheet's shape drawable as its interpolation, so the shape
 * follows programmatic animation the same way as a drag.
 */
public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    // The behavior keeps its shape drawable private, so the one who gives the sheet its shape sets it.
    public MaterialShapeDrawable shapeDrawable;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress=(Float) animation.getAnimatedValue();
        // The sheet may have no shape drawable; without this check every frame would
        // throw.
        if (shapeDrawable!=null)
            shapeDrawable.setInterpolation(progress);
    }

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior=behavior;
    }
}
