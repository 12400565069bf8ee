/*
 * A Function2 that calls PlayerUtilsKt.VideoOpenAnimationOverlay with the animation, value and
 * state captured at construction, passing in the composer it receives. Both branches of the
 * classId switch make the same call, so every instance behaves the same whatever its classId.
 */
package app.torvozo.mpvrx.ui.player;

import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationStylesKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final VideoOpenAnimation f$0;
    public final float f$1;
    public final VideoOpenAnimationState f$2;

    public AnimationStylesKt$$ExternalSyntheticLambda0(VideoOpenAnimation animation, float value, VideoOpenAnimationState state, int flags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = animation;
        this.f$1 = value;
        this.f$2 = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                // The second argument is cast to Integer and getClass() is called on it, which
                // throws on null or on a value that is not an Integer. The value is not used
                // otherwise, because the changed flags come from Updater.updateChangedFlags(1).
                GapComposer composer = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                VideoOpenAnimation animation = this.f$0;
                float value = this.f$1;
                VideoOpenAnimationState state = this.f$2;
                PlayerUtilsKt.VideoOpenAnimationOverlay(animation, value, state, composer, updateChangedFlags);
                // The result is Unit.INSTANCE, as a Kotlin Function2 that returns Unit requires.
                return Unit.INSTANCE;
            default:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = Updater.updateChangedFlags(1);
                VideoOpenAnimation animation2 = this.f$0;
                float value2 = this.f$1;
                VideoOpenAnimationState state2 = this.f$2;
                PlayerUtilsKt.VideoOpenAnimationOverlay(animation2, value2, state2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
