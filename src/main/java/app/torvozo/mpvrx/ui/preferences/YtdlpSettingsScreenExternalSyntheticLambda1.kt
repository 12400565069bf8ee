package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.shouldExecute

/** Composable top bar slots over the back stack, selected by classId; 1 is the back icon, which leaves the screen. */
class YtdlpSettingsScreenExternalSyntheticLambda1(
  @JvmField val backStack: NavBackStack<*>,
  @JvmField val classId: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      runComposable(composer) {
        IconButton(onClick = { backStack.removeLastOrNull() }) { YtdlpSettingsLambda(5)(currentComposer, 0) }
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
