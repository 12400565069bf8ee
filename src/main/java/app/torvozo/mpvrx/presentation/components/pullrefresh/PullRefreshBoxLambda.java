/*
 * Captures every argument of one call to SQLite.PullRefreshBox_qKj4JfE so the call can be replayed
 * later as a two-argument function given a composer and an Integer. The constructor stores the
 * pull state, refresh callback, modifier, enabled flag, list state, threshold, refreshing offset,
 * indicator color, content lambda and the two flag words. invoke passes them back in that same
 * order, adding the composer it receives, and returns Unit.
 */
package app.torvozo.mpvrx.presentation.components.pullrefresh;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PullRefreshBoxLambda implements Function2 {
    public final MutableState $pullState;
    public final Function1 $onRefresh;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final LazyListState $listState;
    public final float $threshold;
    public final float $refreshingOffset;
    public final long $indicatorColor;
    public final ComposableLambdaImpl $content;
    public final int $$changed;
    public final int $$default;

    public PullRefreshBoxLambda(MutableState mutableState, Function1 function1, Modifier modifier, boolean z, LazyListState lazyListState, float f, float f2, long j, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.$pullState = mutableState;
        this.$onRefresh = function1;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$listState = lazyListState;
        this.$threshold = f;
        this.$refreshingOffset = f2;
        this.$indicatorColor = j;
        this.$content = composableLambdaImpl;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GapComposer composer = (GapComposer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored changed flags before they go through
        // Updater.updateChangedFlags, while the default mask is passed on exactly as captured.
        int updateChangedFlags = Updater.updateChangedFlags(this.$$changed | 1);
        SQLite.PullRefreshBox_qKj4JfE(this.$pullState, this.$onRefresh, this.$modifier, this.$enabled, this.$listState, this.$threshold, this.$refreshingOffset, this.$indicatorColor, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
