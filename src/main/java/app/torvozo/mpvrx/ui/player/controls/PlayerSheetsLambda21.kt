/*
 * Re-runs the PlayerSheets composable with the exact arguments captured at construction, so it can
 * serve as the restart block when Compose recomposes that call. The file-level suppression lifts
 * visibility checks for the runtime members this file references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList

class PlayerSheetsLambda21(
    val sheets: Sheets,
    val model: PlayerViewModel,
    val list: ImmutableList<*>,
    val onChangeA: (Any?) -> Unit,
    val onChangeB: (Any?) -> Unit,
    val onChangeC: (Any?) -> Unit,
    val onChangeD: (Any?) -> Unit,
    val items: ImmutableList<*>,
    val onChangeE: (Any?) -> Unit,
    val onChangeF: (Any?) -> Unit,
    val segment: Segment,
    val chapters: ImmutableList<*>,
    val onChangeG: (Any?) -> Unit,
    val decoder: Decoder,
    val onChangeH: (Any?) -> Unit,
    val amount: Float,
    val entries: List<*>,
    val onChangeI: (Any?) -> Unit,
    val onChangeJ: (Any?) -> Unit,
    val onChangeK: (Any?) -> Unit,
    val onDismissA: () -> Unit,
    val onChangeL: (Any?) -> Unit,
    val onDismissB: () -> Unit,
    val index: Int,
    val onChangeM: (Any?) -> Unit,
    val onChangeN: (Any?) -> Unit,
    val onChangeO: (Any?) -> Unit,
    val onDismissC: () -> Unit,
    val flags: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Only p1, the Composer, is taken from the call; p2 is ignored, and the changed flags come
     * from the captured flags value.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // The lowest bit is set on the captured flags before updateChangedFlags adjusts them, so
        // the value passed on differs from the raw captured value whenever bit 0 was clear.
        val updateChangedFlags = updateChangedFlags(flags or 1)
        // Arguments reach PlayerSheets by position, and many callbacks share the type (Any?) ->
        // Unit, so a reordering here would still compile but would wire handlers to the wrong
        // events.
        val content: @Composable () -> Unit = {
            PlayerSheets(
                sheets,
                model,
                list,
                onChangeA,
                onChangeB,
                onChangeC,
                onChangeD,
                items,
                onChangeE,
                onChangeF,
                segment,
                chapters,
                onChangeG,
                decoder,
                onChangeH,
                amount,
                entries,
                onChangeI,
                onChangeJ,
                onChangeK,
                onDismissA,
                onChangeL,
                onDismissB,
                index,
                onChangeM,
                onChangeN,
                onChangeO,
                onDismissC,
            )
        }
        // A composable lambda is compiled to a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags)
    }
}
