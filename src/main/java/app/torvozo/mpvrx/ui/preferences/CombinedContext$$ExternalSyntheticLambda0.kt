package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.theme.EmphasizedTypography

/**
 * Composable lambdas of the settings screens that R8 merged under kotlin's
 * `CombinedContext$$ExternalSyntheticLambda0` (a package only the standard library may use, so
 * they live here): 4 is a settings top bar's back button, 5 the settings search screen's top bar
 * (its title and back button).
 */
class `CombinedContext$$ExternalSyntheticLambda0`(
  @JvmField val classId: Int,
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
) : Function2<Any?, Any?, Any?> {
  @OptIn(ExperimentalMaterial3Api::class)
  override fun invoke(p1: Any?, p2: Any?): Any? {
    runComposable(p1 as Composer) {
      when (classId) {
        4 -> {
          val backStack = `f$0` as NavBackStack<*>
          val scheme = `f$1` as ColorScheme
          IconButton(onClick = { backStack.removeLastOrNull() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = scheme.onSurface)
          }
        }
        else -> {
          val typography = `f$0` as EmphasizedTypography
          val backStack = `f$1` as NavBackStack<*>
          TopAppBar(
            title = { Text(stringResource(R.string.settings_search_hint), style = typography.titleLarge) },
            navigationIcon = {
              IconButton(onClick = { backStack.removeLastOrNull() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
              }
            },
          )
        }
      }
    }
    return Unit
  }
}
