package app.torvozo.mpvrx.ui.preferences.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The theme picker's swatch row items, as AiIntegrationScreenLambda38's themes branch (3) adds
 * them: the theme at the index, picked with [onAppThemeChange], selected when it is the one
 * [appTheme] reads, drawn dark when [isDarkMode].
 */
@Suppress("UNCHECKED_CAST")
class `ThemePickerKt$ThemePicker$lambda$1$0$0$$inlined$items$default$4`(
  private val themes: ImmutableList<*>,
  private val onAppThemeChange: Function1<*, *>,
  private val appTheme: Function0<*>,
  private val isDarkMode: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
    val theme = themes[index] as AppTheme
    ThemeSwatch(stringResource(theme.titleRes), theme == appTheme(), isDarkMode) { (onAppThemeChange as (AppTheme) -> Unit)(theme) }
  }
}
