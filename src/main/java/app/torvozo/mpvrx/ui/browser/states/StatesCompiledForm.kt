package app.torvozo.mpvrx.ui.browser.states

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.icons.AppIcon

// The state screens as compiled callers call them: the composer and change flags last; a null
// modifier stands for the default one.

fun LoadingState(
  icon: AppIcon,
  message: String,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
) = runComposable(composer) { LoadingState(icon, message, modifier ?: Modifier) }

/** [default] has one bit per parameter left at its default. */
@JvmName("EmptyStateCompiled")
fun EmptyState(
  icon: AppIcon,
  title: String,
  message: String,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  default: Int,
) = runComposable(composer) {
  EmptyState(icon, title, message, if (default and (1 shl 3) != 0) Modifier else modifier ?: Modifier)
}
