/*
 * Stores a playback speed and a modifier, then on invocation redraws one of two speed composables
 * chosen by classId. Either way the composable receives the stored values and flags from
 * Updater.updateChangedFlags(1).
 */
package app.torvozo.mpvrx.ui.player.controls.components;

import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerUpdatesKt$$ExternalSyntheticLambda4 implements Function2 {
    // Selects which composable this lambda recomposes
    public final int classId;
    public final float speed;
    public final Modifier modifier;

    /**
     * The changed argument is accepted, but classId, speed and modifier are the only values
     * stored.
     */
    public PlayerUpdatesKt$$ExternalSyntheticLambda4(float speed, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.speed = speed;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        float speed = this.speed;
        GapComposer composer = (GapComposer) obj;
        ((Integer) obj2).getClass();
        // Only 0 selects MultipleSpeedPlayerUpdate. Every other value, such as 1 or -1, falls to
        // the default branch.
        switch (classId) {
            case 0:
                SeekbarKt.MultipleSpeedPlayerUpdate(speed, modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            default:
                SeekbarKt.SpeedControlSlider(speed, modifier, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
