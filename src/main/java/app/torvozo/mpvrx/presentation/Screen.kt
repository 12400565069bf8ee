package app.torvozo.mpvrx.presentation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

/** A destination of the app's navigation: its key on the back stack draws itself. */
interface Screen : NavKey {
  @Composable
  fun Content()
}
