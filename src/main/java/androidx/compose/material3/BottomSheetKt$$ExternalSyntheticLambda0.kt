@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * No-argument actions R8 merged under this name, over three captured values: 5 expands a bottom
 * sheet (its accessibility Expand action, answering true), 6 opens an exposed dropdown from its
 * anchor (showing the keyboard for an editable one, answering true), 17 hides the selected
 * folders from the folder list, 22 closes the video compressor (the selection cleared, the list
 * refreshed), 29 picks a season from the season menu and closes it.
 */
class `BottomSheetKt$$ExternalSyntheticLambda0`(
  @JvmField val `f$0`: Any?,
  @JvmField val `f$1`: Any?,
  @JvmField val `f$2`: Any?,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? =
    when (classId) {
      5 -> {
        val sheetState = `f$0` as SheetState
        (`f$1` as CoroutineScope).launch { sheetState.expand() }
        true
      }
      6 -> {
        (`f$0` as Function0<*>).invoke()
        if (`f$1` == "PrimaryEditable") (`f$2` as SoftwareKeyboardController?)?.show()
        true
      }
      17 -> {
        val manager = `f$1` as SelectionManager
        val preferences = `f$2` as FoldersPreferences
        val paths = manager.getSelectedItems().filterIsInstance<VideoFolder>().map { it.bucketId }
        (`f$0` as CoroutineScope).launch {
          preferences.blacklistedPaths.set(preferences.blacklistedPaths.get() + paths)
          manager.clear()
        }
        Unit
      }
      22 -> {
        (`f$0` as MutableState<Boolean>).value = false
        (`f$1` as SelectionManager).clear()
        (`f$2` as VideoListViewModel).refresh()
        Unit
      }
      else -> {
        (`f$0` as (WyzieSeason) -> Unit).invoke(`f$1` as WyzieSeason)
        (`f$2` as MutableState<Int?>).value = null
        Unit
      }
    }
}
