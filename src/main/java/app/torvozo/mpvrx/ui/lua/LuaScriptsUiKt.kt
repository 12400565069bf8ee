package app.torvozo.mpvrx.ui.lua

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable

/**
 * The scripts screen's composables under the JVM class compiled callers name them by, with their
 * trailing composer and changed flags.
 */
internal object LuaScriptsUiKt {
  @JvmStatic
  fun LuaRuntimeStatusCard(
    enabled: Boolean,
    hasDirectory: Boolean,
    selectedCount: Int,
    availableCount: Int,
    onToggle: Function1<Any?, Unit>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    LuaRuntimeStatusCard(enabled, hasDirectory, selectedCount, availableCount, { onToggle(it) }, modifier ?: Modifier)
  }

  @JvmStatic
  fun LuaScriptToggleCard(
    script: String,
    isChecked: Boolean,
    enabled: Boolean,
    onCheckedChange: Function0<Unit>,
    onDelete: Function0<Unit>?,
    content: Function2<Composer, Int, Any?>,
    composer: Composer,
    `$changed`: Int,
    `$default`: Int,
  ) = runComposable(composer) {
    LuaScriptToggleCard(script, isChecked, enabled, onCheckedChange, onDelete) { content(currentComposer, 0) }
  }
}
