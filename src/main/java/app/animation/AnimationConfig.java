/*
 * Configuration type built from a duration in milliseconds and two float percentages.
 */
package app.animation;

public class AnimationConfig {
    public AnimationConfig(int durationMs, float startPercent, float endPercent) {
    }
}
