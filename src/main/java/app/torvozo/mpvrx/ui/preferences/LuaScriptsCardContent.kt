package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * The actions slot of a script's card on the scripts screen: the edit button, which opens the
 * script in the script editor.
 */
class LuaScriptsCardContent(
  private val mpvConfStorageLocation: MutableState<String>,
  private val context: Context,
  private val script: String,
  private val backStack: NavBackStack<*>,
) : Function2<Composer, Int, Unit> {

  // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the given composer.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
  }

  @Suppress("UNCHECKED_CAST")
  private val content: @Composable () -> Unit = {
    IconButton(
      onClick = remember(backStack, script) { { (backStack as NavBackStack<NavKey>).add(LuaScriptEditorScreen(script)) } },
      content = LuaScriptsScreenLambdas.editIcon,
    )
  }
}
