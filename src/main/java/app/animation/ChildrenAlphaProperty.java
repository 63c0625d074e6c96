/*
 * Animatable property that fades all of a ViewGroup's children together. The group's tag remembers
 * the last value set.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import ws.impostor.mod.roblox.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        // Reads the remembered value rather than any child's alpha, and returns 1.0 when none was
        // ever set.
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        return alpha != null ? alpha : 1.0f;
    }

    @Override
    public void set(ViewGroup viewGroup, Float value) {
        float alpha = value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int count = viewGroup.getChildCount();
        // Only children present now are updated; a child added later keeps its own alpha.
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
