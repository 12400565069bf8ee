/*
 * Draws one row of a lazy list of Lua scripts as a toggle card. The row's index picks a script
 * name from items, and the checked state comes from whether selectedScripts holds that name. The
 * toggle action is kept between compositions and rebuilt only when selectedScripts, context,
 * preferences or the script name changes. When the composer reports nothing to redo, the row's
 * previous output is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiKt
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * Each list row calls this object with its item scope, its index, the composer and change flags,
 * so the fields are shared by every row of the list.
 */
class LuaScriptsItemContent(
    val items: List<String>,
    val scriptsListEnabled: Boolean,
    val selectedScripts: MutableState<Set<String>>,
    val context: Context,
    val preferences: AdvancedPreferences,
    val mpvConfStorageLocation: MutableState<String>,
    val backStack: NavBackStack<*>,
) : Function4<LazyItemScopeImpl, Int, GapComposer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScopeImpl,
        index: Int,
        composer: GapComposer,
        flags: Int,
    ) {
        // Mark which parameters changed since the last composition
        var flags = flags
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        if ((flags and 48) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // The second argument is false only when the masked flags equal 146, for example 2 plus 16
        // plus 128 with bit 0 clear.
        if (composer.shouldExecute(flags and 1, (flags and 147) != 146)) {
            // An index outside items throws here.
            val script = items.get(index)
            // This group is closed by composer.end(false) after the card is drawn.
            composer.startReplaceGroup(-632227199)
            val isChecked = selectedScripts.value.contains(script)
            val changed =
                (
                    composer.changed(selectedScripts) or
                        composer.changedInstance(context) or
                        composer.changedInstance(preferences) or
                        composer.changed(script)
                )
            // Reuse the remembered toggle action unless one of its inputs changed
            var toggleAction = composer.rememberedValue()
            // Empty is the value seen on the first composition, before anything was stored.
            if (changed || toggleAction === Composer.Companion.Empty) {
                toggleAction = `GapComposer$$ExternalSyntheticLambda0`(script, context, preferences, selectedScripts, 15)
                composer.updateRememberedValue(toggleAction)
            }
            val cardContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                348433714,
                LuaScriptsCardContent(mpvConfStorageLocation, context, script, backStack),
                composer,
            )
            LuaScriptsUiKt.LuaScriptToggleCard(
                script = script,
                isChecked = isChecked,
                enabled = scriptsListEnabled,
                onCheckedChange = (toggleAction as Function0<Unit>),
                onDelete = null,
                content = cardContent,
                composer = composer,
                `$changed` = 196608,
                `$default` = 16,
            )
            composer.end(false)
        } else {
            // The previous output of this row is reused as it stands.
            composer.skipToGroupEnd()
        }
    }
}
