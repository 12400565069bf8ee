package org.lanroren;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

/**
 * Step spec with no duration. The value jumps from start to end once p milliseconds have elapsed.
 */
public class Ptr implements VectorizedDurationBasedAnimationSpec {
    public int p;

    public Ptr(int p) {
        this.p = p;
    }

    /**
     * Leaves p at 0, so the target value is returned from time 0.
     */
    public Ptr() {}

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public int getDelayMillis() {
        return p;
    }

    /**
     * Get a value for the animation at the given node time.
     *
     * @param playTimeNanos The time in nanoseconds
     * @param initialValue  The value to animate away from
     * @param targetValue   The value to animate to
     * @param initialVelocity The current start velocity for the animation
     *
     * @return The value of the animated value
     */
    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The long literal makes the multiply happen in long, so large p does not overflow int.
        // For example, p = 300 gives a threshold of 300000000 ns.
        return playTimeNanos < (p * 1000000L) ? initialValue : targetValue;
    }

    /**
     * Get the velocity for the animation at the given time.
     *
     * @param playTimeNanos The time in nanoseconds
     * @param initialValue  The value to animate away from
     * @param targetValue   The value to animate to
     * @param initialVelocity The current start velocity for the animation
     *
     * @return The velocity of animating object at the node time
     */
    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The velocity is passed through unchanged, since the value only jumps.
        return initialVelocity;
    }
}
