/*
 * Robolectric tests for the animation helpers: the ARGB colour evaluator, the float and rounded
 * int interpolation, and the property that sets alpha on every direct child of a group.
 */
package app.animation;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    @Test public void argbBlendsColoursInGammaSpaceAndAlphaLinearly() {
        // Halfway between black and white gives 0xba per channel, not 0x80, so colour channels are
        // not mixed linearly, while the alpha-only case below lands on the straight midpoint 0x80.
        assertEquals(0xffbababa, ArgbEvaluator.INSTANCE.evaluate(0.5f, 0xff000000, 0xffffffff));
        assertEquals(0x80000000, ArgbEvaluator.INSTANCE.evaluate(0.5f, 0x00000000, 0xff000000));
        // Fraction 0 returns the start colour unchanged.
        assertEquals(0x80ff0000, ArgbEvaluator.INSTANCE.evaluate(0f, 0x80ff0000, 0xff00ff00));
    }

    @Test public void lerpAndRoundedLerpInt() {
        assertEquals(2.5f, AnimationUtils.lerp(0f, 10f, 0.25f), 0f);
        // 0 + (10 - 0) * 0.25 = 2.5, which lerpInt rounds up to 3 instead of truncating to 2.
        assertEquals(3, AnimationUtils.lerpInt(0, 10, 0.25f));
        assertEquals(10, AnimationUtils.lerpInt(5, 10, 1f));
    }

    @Test public void childrenAlphaSetsDirectChildrenAndReadsBack() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View a = new View(group.getContext()), b = new View(group.getContext());
        group.addView(a);
        group.addView(b);
        // Before any set, both fresh children have alpha 1 and the getter reports 1.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.4f);
        assertEquals(0.4f, a.getAlpha(), 0f);
        assertEquals(0.4f, b.getAlpha(), 0f);
        assertEquals(0.4f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
    }
}
