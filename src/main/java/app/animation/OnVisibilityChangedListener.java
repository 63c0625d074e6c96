/*
 * Callbacks fired when a view is hidden or shown.
 */
package app.animation;

import android.view.View;

public interface OnVisibilityChangedListener<T extends View> {
    void onHide(T target);
    void onShow(T target);
}
