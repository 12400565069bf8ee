/*
 * Implements four composable bodies behind one four-argument function, with classId choosing the
 * body. Branch 0 shows the player panel for a Panels value inside an animated content scope.
 * Branch 1 draws one filter chip of a lazy list, and a shared numeric state decides which chip is
 * selected. Branch 2 draws one reorderable grid cell for the PlayerButton at an index of a list
 * state. Its content is a new instance of this class with classId 3, which the last branch turns
 * into the button's draggable elevated surface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.player.controls

import androidx.compose.animation.AnimatedContentScope as AnimatedContentScopeImpl
import app.torvozo.mpvrx.compat.AnimateAsStateKt
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.ChipKt
import app.torvozo.mpvrx.compat.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.compat.`Key$$ExternalSyntheticOutline0`
import app.torvozo.mpvrx.MainActivityLambda11
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogLambda30
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.components.panels.AudioDelayPanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.DraggablePanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleDelayPanelKt
import app.torvozo.mpvrx.compat.CloseableKt
import app.torvozo.mpvrx.compat.HexFormatKt
import okhttp3.internal.http2.`Http2Connection$$ExternalSyntheticLambda2`
import sh.calvin.reorderable.ReorderableCollectionItemScopeImpl
import sh.calvin.reorderable.ReorderableLazyGridState
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * classId picks the body, and first and second carry the values that body captured, with types
 * that differ per branch; any classId other than 0, 1 or 2 runs the last body.
 */
class `PlayerPanelsKt$$ExternalSyntheticLambda2`(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * obj3 is always the composer and obj4 the incoming change flags; each branch casts its
     * arguments first, so a wrong type fails with ClassCastException before anything is composed.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        val companion = Modifier
        when (classId) {
            0 -> {
                val viewModel = first as PlayerViewModel
                @Suppress("UNCHECKED_CAST")
                val onClose = second as () -> Unit
                obj as AnimatedContentScopeImpl
                val panel = obj2 as Panels
                val composer = obj3 as GapComposer
                obj4 as Int
                // Dispatch uses the enum ordinal, so reordering Panels changes which panel each
                // number shows; ordinal 0 gets only an empty full-height box and an ordinal past 6
                // throws.
                when (panel.ordinal) {
                    0 -> {
                        // Every branch opens a replace group with its own key, so switching panels
                        // swaps groups instead of reusing the previous panel's slots.
                        composer.startReplaceGroup(944230653)
                        BoxKt.Box(SizeKt.fillMaxHeight(companion, 1.0f), composer, 6)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(944313578)
                        // Only this panel and the HDR screen output panel also take the view
                        // model; all six panels take onClose.
                        DraggablePanelKt.SubtitleSettingsPanel(viewModel, onClose, null, composer, 0)
                        composer.end(false)
                    }
                    2 -> {
                        composer.startReplaceGroup(944470934)
                        SubtitleDelayPanelKt.SubtitleDelayPanel(onClose, null, composer, 0)
                        composer.end(false)
                    }
                    3 -> {
                        composer.startReplaceGroup(944552185)
                        AudioDelayPanelKt.AudioDelayPanel(onClose, null, composer, 0)
                        composer.end(false)
                    }
                    4 -> {
                        composer.startReplaceGroup(944632630)
                        DraggablePanelKt.VideoSettingsPanel(onClose, null, composer, 0)
                        composer.end(false)
                    }
                    5 -> {
                        composer.startReplaceGroup(944713881)
                        DraggablePanelKt.LuaScriptsPanel(onClose, null, composer, 0)
                        composer.end(false)
                    }
                    6 -> {
                        composer.startReplaceGroup(944799627)
                        DraggablePanelKt.HdrScreenOutputPanel(viewModel, onClose, null, composer, 0)
                        composer.end(false)
                    }
                    else -> throw `Key$$ExternalSyntheticOutline0`.m(-246636285, composer, false)
                }
                return Unit
            }
            1 -> {
                val onShowSheet = first as State<*>
                val preferences = second as AdvancedPreferences
                obj as LazyItemScopeImpl
                val index = obj2 as Int
                val composer = obj3 as GapComposer
                var i = obj4 as Int
                // If the caller left the index bits (0x30) unset, the composer is asked, and 32 is
                // recorded when the index changed, 16 when it did not.
                if ((i and 0x30) == 0) {
                    i = i or (if (composer.changed(index)) 32 else 16)
                }
                // Example: an unchanged index with no other bits gives i = 16, and 16 and 0x91 =
                // 16, not 144, so the second argument is true; if the composer declines,
                // skipToGroupEnd leaves the earlier chip in place.
                if (composer.shouldExecute(i and 1, (i and 0x91) != 144)) {
                    // A state value of 2 selects only the chip at index 2.
                    val selected = (onShowSheet.value as Number).toInt() == index
                    val indexChanged = (i and 0x70) == 32
                    // Non-short-circuit or makes every changed call run on each pass, because the
                    // composer matches these calls in order.
                    val invalid = composer.changed(onShowSheet) or indexChanged or composer.changedInstance(preferences)
                    var item = composer.rememberedValue()
                    // The click handler is rebuilt only when the state object, the index or the
                    // preferences instance changed, or when nothing is remembered yet.
                    if (invalid || item === Composer.Empty) {
                        item = `Http2Connection$$ExternalSyntheticLambda2`(index, preferences, onShowSheet, 1)
                        composer.updateRememberedValue(item)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ChipKt.FilterChip(
                        selected, item as () -> Unit,
                        Expect_jvmKt.rememberComposableLambda(1349655404, SortDialogLambda30(index, 2), composer),
                        null, false, null, null, null, null, null, null, null, composer, 196992, 16344,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val gridState = first as ReorderableLazyGridState
                val listState = second as MutableState<*>
                val scope = obj as LazyGridItemScopeImpl
                val index = obj2 as Int
                val composer = obj3 as GapComposer
                val changed = obj4 as Int
                // Scope bits (mask 6): when they are unset, 4 is recorded if the item scope
                // changed and 2 if not; the index bits below are filled as in branch 1.
                var dirty = if ((changed and 6) == 0) {
                    (if (!composer.changed(scope)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Reads the list's current value, so the index must be below its size, and the
                    // element must be a PlayerButton.
                    val button = (listState.value as List<*>)[index] as PlayerButton
                    // Only the scope bits (0xe) of dirty are forwarded; the content lambda is this
                    // class with classId 3, holding this button and list state.
                    CloseableKt.ReorderableItem(
                        scope, gridState, button, null, false, null,
                        Expect_jvmKt.rememberComposableLambda(-1003246932, `PlayerPanelsKt$$ExternalSyntheticLambda2`(3, button, listState), composer),
                        composer, (dirty and 0xe) or 0x180000,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val playerButton = first as PlayerButton
                val listState = second as MutableState<*>
                val scope = obj as ReorderableCollectionItemScopeImpl
                val isDragging = obj2 as Boolean
                val composer = obj3 as GapComposer
                val changed = obj4 as Int
                // Fills the flags the same way as branch 2, with isDragging in the index's place.
                var dirty = if ((changed and 6) == 0) {
                    (if (!composer.changed(scope)) 2 else 4) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(isDragging)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Elevation animates toward 8 while the item is dragged and back to 0
                    // afterwards.
                    val elevation = AnimateAsStateKt.animateFloatAsState(
                        if (isDragging) 8.0f else 0.0f, null, "drag_elevation", composer, 3072, 22,
                    )
                    // Title-like buttons only take the width of their content while dragged
                    val handleModifier = HexFormatKt.`draggableHandle$default`(scope, companion).then(
                        if (playerButton == PlayerButton.CURRENT_CHAPTER || playerButton == PlayerButton.VIDEO_TITLE) {
                            SizeKt.`wrapContentWidth$default`(companion, 2)
                        } else {
                            companion
                        },
                    )
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24.0f)
                    val f2 = (elevation.value as Number).toFloat()
                    // Transparent surface with 24-unit rounded corners; its elevation follows the
                    // animated value, and the drag handle modifier sits on the surface itself.
                    SurfaceKt.Surface_T9BRK9s(
                        handleModifier, shape, Color.Transparent, 0L, 0.0f, f2, null,
                        Expect_jvmKt.rememberComposableLambda(746198705, MainActivityLambda11(28, playerButton, listState), composer),
                        composer, 12583296, 88,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
