/*
 * Checks createThemedContext: style 0 leaves the context as it is, a style wraps it in that
 * style's overlay, and a context already wrapped is returned unchanged.
 */
package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ws.impostor.mod.roblox.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    @Test public void wrapsInTheStylesOverlayOnce() {
        Context app = RuntimeEnvironment.getApplication();
        int style = R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        // With style 0 the same context comes back, not a wrapper.
        assertSame(app, ThemeUtils.createThemedContext(app, null, 0, 0));
        Context themed = ThemeUtils.createThemedContext(app, null, 0, style);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox,
            ((ContextThemeWrapper) themed).getThemeResId());
        assertSame(themed, ThemeUtils.createThemedContext(themed, null, 0, style));
    }
}
