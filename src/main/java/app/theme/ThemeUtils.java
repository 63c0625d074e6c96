/*
 * Builds a Context for a view that applies the materialThemeOverlay given in its attributes or
 * default style. The view's own theme attribute is then reapplied on top of the overlay. Each
 * TypedArray is recycled as soon as its values have been read.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import ws.impostor.mod.roblox.R;

public class ThemeUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRs) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRs);
        // A value of 0 means no overlay was given.
        int materialThemeOverlay = a.getResourceId(0, 0);
        a.recycle();
        // The context is returned as is when no overlay is set or it already carries that overlay
        boolean useMaterialThemeOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlay;
        if (materialThemeOverlay == 0 || useMaterialThemeOverlay) {
            return context;
        }
        // The wrapper starts from the overlay, so the overlay's values replace those of the parent
        // context.
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, materialThemeOverlay);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // The platform android:theme is preferred; the app theme attribute is used only when the
        // platform one is unset.
        int themeId = ta.getResourceId(0, 0);
        int fallbackThemeId = ta.getResourceId(1, 0);
        ta.recycle();
        if (themeId == 0) {
            themeId = fallbackThemeId;
        }
        if (themeId != 0) {
            // force=true lets the view-level theme override the overlay wherever both set the same
            // attribute.
            themeContextWrapper.getTheme().applyStyle(themeId, true);
        }
        return themeContextWrapper;
    }
}
