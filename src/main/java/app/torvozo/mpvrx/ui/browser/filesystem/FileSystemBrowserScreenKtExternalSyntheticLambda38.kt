/*
 * Draws a toggle floating action button inside a tooltip, with one class holding two composable
 * bodies chosen by classId. Body 0 remembers a tooltip position provider and tooltip state. It
 * then gives TooltipBox a content lambda, which is a new instance of this class built through the
 * second constructor. Body 1 draws the toggle button itself: its checked value comes from one
 * MutableState, and whether it is extended depends on the other MutableState and the Boolean flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.filesystem

import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.FloatingActionButtonMenuKt
import androidx.compose.material3.TooltipDefaults
import app.torvozo.mpvrx.compat.TooltipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda10
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.rememberTooltipPositionProvider_Hu5FAss

/**
 * Both secondary constructors cross the names over: the parameter named state is stored in the
 * field state1, and the parameter named state1 is stored in the field state. They differ only in
 * argument order and in the classId they set (0 or 1).
 */
class FileSystemBrowserScreenKtExternalSyntheticLambda38 private constructor(
    val classId: Int,
    val state1: MutableState<Boolean>,
    val state2: Boolean,
    val state: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {

    constructor(state: MutableState<Boolean>, state2: Boolean, state1: MutableState<Boolean>) : this(
        0,
        state,
        state2,
        state1
    )

    constructor(state2: Boolean, state: MutableState<Boolean>, state1: MutableState<Boolean>) : this(
        1,
        state,
        state2,
        state1
    )

    /**
     * classId 0 runs the tooltip body and returns early; every other value falls through to the
     * button body below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unitRef = Unit
        if (classId == 0) {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            // When shouldExecute returns false, skipToGroupEnd keeps this group's earlier output
            // instead of running the body again.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val plainTooltipMaxWidth = TooltipDefaults.plainTooltipMaxWidth
                // The first argument depends only on state1.value: 1 when it is false and 5 when
                // it is true.
                val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(
                    if (!state1.value) 1 else 5,
                    0,
                    composer
                )
                val tooltipState = TooltipKt.rememberTooltipState(composer)
                // The nested instance receives this.state as its state1 and this.state1 as its
                // state. In body 1, the button's checked value therefore comes from the same state
                // that picks the tooltip position here, and the extend check reads the other one.
                val content: Any = Expect_jvmKt.rememberComposableLambda(
                    -31776458,
                    FileSystemBrowserScreenKtExternalSyntheticLambda38(state2, state, state1),
                    composer
                )
                TooltipKt.TooltipBox(
                    positionProvider,
                    BreadcrumbNavigationKt.lambda_1107303502,
                    tooltipState,
                    null,
                    false,
                    content,
                    composer,
                    100663344,
                    248
                )
            } else {
                composer.skipToGroupEnd()
            }
            return unitRef
        }

        val composer = p1 as GapComposer
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Example: state2 false, state1.value true and permission not denied give true. Any
            // one of state2 true, state1.value false or isPermissionDenied true gives false.
            val shouldExtend = !state2 && state1.value && !NavigationBarState.isPermissionDenied
            val modifier = CardKt.`animateFloatingActionButton$default`(Modifier, shouldExtend)
            val checked = state.value
            // The change handler is created only on the first pass, while the slot still holds
            // Composer.Empty, and the same object is reused on every later recomposition. It is
            // bound to state, the same MutableState whose value is passed as checked.
            var onCheckedChange = composer.rememberedValue()
            if (onCheckedChange === Composer.Empty) {
                onCheckedChange = MpvHelpScreenExternalSyntheticLambda10(state, 5)
                composer.updateRememberedValue(onCheckedChange)
            }
            FloatingActionButtonMenuKt.ToggleFloatingActionButton(
                checked,
                onCheckedChange as (Boolean) -> Unit,
                modifier,
                null,
                null,
                null,
                null,
                BreadcrumbNavigationKt._lambda_1285855184,
                composer,
                12582960
            )
        } else {
            composer.skipToGroupEnd()
        }
        return unitRef
    }
}
