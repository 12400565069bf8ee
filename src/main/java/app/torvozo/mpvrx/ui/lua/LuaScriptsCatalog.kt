package app.torvozo.mpvrx.ui.lua

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import coil3.RealImageLoaderExecuteResult

/**
 * The scripts of [directory]'s scripts folder, listed again whenever the directory changes; a
 * selected script that is no longer there is dropped through [onSelectionChange].
 */
@Composable
internal fun rememberLuaScriptsCatalog(
  context: Context,
  directory: String,
  selected: Set<String>,
  onSelectionChange: (Set<String>) -> Unit,
): MutableState<LuaScriptsCatalogState> {
  val catalog = remember { mutableStateOf(LuaScriptsCatalogState(emptyList(), false)) }
  LaunchedEffect(directory) {
    RealImageLoaderExecuteResult(directory, catalog, context, selected, onSelectionChange, null, 19).invoke(this)
  }
  return catalog
}
