package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.theme.EmphasizedTypography

/** Composable slots of the settings screen, selected by classId. 0: the top bar's title. */
class `PreferencesScreen$$ExternalSyntheticLambda5`(
  private val typography: EmphasizedTypography,
  private val classId: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) =
    runComposable(composer) { Text("Settings", style = typography.titleLarge) }
}
