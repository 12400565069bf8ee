/*
 * Holds the arguments of a text update call so it can be replayed later. When invoked with a
 * composer, it calls SeekbarKt.TextPlayerUpdate again with the stored text, modifier and flags.
 */
package app.torvozo.mpvrx.ui.player.controls.components;

import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerUpdatesKt$$ExternalSyntheticLambda1 implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int extra;

    public PlayerUpdatesKt$$ExternalSyntheticLambda1(String text, Modifier modifier, int changed, int extra) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.extra = extra;
    }

    /**
     * Casts the first argument to GapComposer, and unboxes the second, which is used only to check
     * its type. Returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer composer = (GapComposer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit before calling Updater.updateChangedFlags. For example, a stored
        // changed of 6 is passed as 7, and 7 stays 7.
        int updatedChanged = Updater.updateChangedFlags(this.changed | 1);
        SeekbarKt.TextPlayerUpdate(this.text, this.modifier, composer, updatedChanged, this.extra);
        return Unit.INSTANCE;
    }
}
