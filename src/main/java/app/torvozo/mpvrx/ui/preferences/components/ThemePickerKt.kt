package app.torvozo.mpvrx.ui.preferences.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.torvozo.mpvrx.compat.has
import app.torvozo.mpvrx.compat.runRestartable

/**
 * The components' composables under their JVM class, as compiled callers name them: trailing
 * composer, changed flags and default mask (a set bit takes that parameter's default).
 */
object ThemePickerKt {
  @JvmStatic
  fun SwitchPreference(
    value: Boolean,
    onValueChange: Function1<Boolean, Unit>,
    title: Function2<Composer, Int, Any?>,
    summary: Function2<Composer, Int, Any?>?,
    icon: Function2<Composer, Int, Any?>?,
    enabled: Boolean,
    titleStyle: TextStyle?,
    summaryStyle: TextStyle?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
  ) = runRestartable(
    composer, -1960296312,
    SwitchPreferenceLambda(value, onValueChange, title, summary, icon, enabled, titleStyle, summaryStyle, modifier, changed, default),
  ) {
    SwitchPreference(
      value = value,
      onValueChange = onValueChange,
      title = { title(currentComposer, 0) },
      summary = summary?.let { s -> { s(currentComposer, 0) } },
      icon = if (default has 4) null else icon?.let { i -> { i(currentComposer, 0) } },
      enabled = default has 5 || enabled,
      titleStyle = if (default has 6) null else titleStyle,
      summaryStyle = if (default has 7) null else summaryStyle,
      modifier = if (default has 8) Modifier else modifier ?: Modifier,
    )
  }
}
