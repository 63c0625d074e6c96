/*
 * Blends two packed ARGB colour ints for animators. Colour channels are blended in a linearised
 * space rather than as raw bytes, which keeps midpoints from looking too dark.
 */
package app.animation;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startObj, Object endObj) {
        // Both ends must be Integer colours; any other object fails the cast.
        int startInt = (int) startObj;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        // Each colour channel is scaled to 0..1 and raised to the power 2.2 so the blend happens
        // in linear light.
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((startInt >> 8) & 0xff) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2d);

        int endInt = (int) endObj;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((endInt >> 8) & 0xff) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2d);

        // Alpha stays linear and is blended directly.
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        int a255 = Math.round(a * 255.0f);
        // The exponent is 1/2.2, undoing the earlier power; black to white at 0.5 gives linear
        // 0.5, then 0.5^(1/2.2) ≈ 0.73, then 186.
        int r255 = Math.round(((float) Math.pow(r, 0.45454545454545453d)) * 255.0f);
        int g255 = Math.round(((float) Math.pow(g, 0.45454545454545453d)) * 255.0f);
        int b255 = Math.round(((float) Math.pow(b, 0.45454545454545453d)) * 255.0f);

        return (b255) | (g255 << 8) | (r255 << 16) | (a255 << 24);
    }
}
