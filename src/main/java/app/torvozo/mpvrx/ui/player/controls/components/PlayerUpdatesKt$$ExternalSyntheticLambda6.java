/*
 * Stores a modifier, a composable content lambda and change flags, then on invocation calls one of
 * six composables that take that same trio. classId 0 calls SeekbarKt.PlayerUpdate, ids 1 through
 * 4 call platform or default text context-menu providers, and any other id calls
 * ProvideBothDefaultProviders.
 */
package app.torvozo.mpvrx.ui.player.controls.components;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerUpdatesKt$$ExternalSyntheticLambda6 implements Function2 {
    // Selects which composable this lambda recomposes
    public final int classId;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * changed is kept as given, and every branch sets its lowest bit before passing it on.
     */
    public PlayerUpdatesKt$$ExternalSyntheticLambda6(Modifier modifier, ComposableLambdaImpl content, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        ComposableLambdaImpl composableLambda = this.content;
        Modifier modifier = this.modifier;
        GapComposer composer = (GapComposer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes the same modifier, content and Updater.updateChangedFlags(changed |
        // 1). For example, changed 4 becomes 5 before the call, so only the callee differs between
        // cases.
        switch (classId) {
            case 0:
                SeekbarKt.PlayerUpdate(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                // Cases 1 and 2 call two different toolbar functions from the same provider class,
                // so ids 1 and 2 are not interchangeable.
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar$1(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                AndroidTextContextMenuToolbarProvider_androidKt.ProvideDefaultPlatformTextContextMenuProviders(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            // Catches every id not listed above, including 5, negative values and anything larger.
            default:
                AndroidTextContextMenuToolbarProvider_androidKt.ProvideBothDefaultProviders(modifier, composableLambda, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
