@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.browser.folderlist

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda24
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The items of a floating button menu, as R8 named them (1: the file browser's), with the first
 * commit's labels and icons (LuaScriptsUiLambda 1–6): Open File asks [launcher] for a video (the
 * first commit's PlayerSheetsLambda24 1), Recently
 * Played plays the last played entry, Open Link opens the link sheet ([linkSheetVisible]). Each
 * closes the menu ([menuOpen]) first.
 */
class FolderListScreenExternalSyntheticLambda36(
  @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
  @JvmField val scope: CoroutineScope,
  @JvmField val context: Context,
  @JvmField val menuOpen: MutableState<*>,
  @JvmField val linkSheetVisible: MutableState<*>,
  @JvmField val classId: Int,
) : Function3<FloatingActionButtonMenuScope, Composer, Int, Unit> {
  override fun invoke(menu: FloatingActionButtonMenuScope, composer: Composer, changed: Int) = runComposable(composer) {
    val menuOpen = menuOpen as MutableState<Boolean>
    menu.FloatingActionButtonMenuItem(
      onClick = PlayerSheetsLambda24(menuOpen, launcher as ManagedActivityResultLauncher<Array<String>, *>, 1),
      text = ui(LuaScriptsUiLambda(1)),
      icon = ui(LuaScriptsUiLambda(2)),
    )
    menu.FloatingActionButtonMenuItem(
      onClick = {
        menuOpen.value = false
        scope.launch {
          val last = RecentlyPlayedOps.getRepository().recentlyPlayedDao.getRecentlyPlayed(1).firstOrNull()
          if (last != null) openMediaFile(context, last.filePath)
        }
      },
      text = ui(LuaScriptsUiLambda(3)),
      icon = ui(LuaScriptsUiLambda(4)),
    )
    menu.FloatingActionButtonMenuItem(
      onClick = {
        menuOpen.value = false
        (linkSheetVisible as MutableState<Boolean>).value = true
      },
      text = ui(LuaScriptsUiLambda(5)),
      icon = ui(LuaScriptsUiLambda(6)),
    )
  }
}
