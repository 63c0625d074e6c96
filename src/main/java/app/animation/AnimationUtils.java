/*
 * Shared timing curves and linear blending helpers for animations. The interpolators are single
 * static instances, so every animation that uses one shares the same object.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationUtils {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Moves from v1 toward v2 by fraction f: lerp(0, 100, 0.3f) gives 30. An f outside 0 to 1
     * extrapolates past the ends.
     */
    public static float lerp(float v1, float v2, float f) {
        return v1 + f * (v2 - v1);
    }

    /**
     * Rounds only the scaled difference, then adds v1: lerpInt(10, 20, 0.25f) is round(2.5) + 10 =
     * 13.
     */
    public static int lerpInt(int v1, int v2, float f) {
        return Math.round((v2 - v1) * f) + v1;
    }
}
