package app.torvozo.mpvrx

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.player.controls.components.AbLoopIcon

/**
 * classId 16: the collapsed A-B loop button's content, the loop icon centred in the button, with
 * each point marked once it is set.
 */
class MainActivityContent(
  private val classId: Int,
  private val first: Any?,
  private val second: Any?,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val start = first as Double?
    val end = second as Double?
    runComposable(composer) {
      Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AbLoopIcon(Modifier.fillMaxSize(0.6f), MaterialTheme.colorScheme.onSurface, start != null, end != null)
      }
    }
  }
}
