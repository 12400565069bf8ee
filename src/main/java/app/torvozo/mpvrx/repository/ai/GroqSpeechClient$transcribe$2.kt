package app.torvozo.mpvrx.repository.ai

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.utils.media.copyCustomFonts
import coil3.ExecuteJob
import com.github.k1rakishou.fsaf.FileManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background steps R8 merged under this name, selected by [classId]: 9 imports the subtitle fonts
 * (.ttf, .otf, .ttc) of the fonts folder whose address is in the first state into the app's fonts
 * folder, where mpv looks for them, and then hands the second state, the counter the font scan is
 * keyed on, and the folder's font count to the first commit's ExecuteJob.showFontsLoaded;
 * the folder selection's form (no class id) hides the selected folders from the folder list, whose
 * view model then reads the folders again.
 */
@Suppress("UNCHECKED_CAST")
class `GroqSpeechClient$transcribe$2` private constructor(
  private val first: Any?,
  private val context: Context,
  private val second: Any?,
  private val third: Any?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  constructor(fileManager: FileManager, context: Context, folderState: MutableState<*>, scanCount: MutableState<*>, completion: Continuation<*>?, classId: Int) :
    this(fileManager, context, folderState, scanCount, classId)

  constructor(manager: SelectionManager, preferences: FoldersPreferences, viewModel: FolderListViewModel, context: Context, path: String, completion: Continuation<*>?) :
    this(manager, context, preferences, viewModel, -1)

  override suspend fun invoke(scope: CoroutineScope): Any? {
    if (classId == -1) {
      val manager = first as SelectionManager
      val paths = manager.getSelectedItems().filterIsInstance<VideoFolder>().map { it.path }
      (second as FoldersPreferences).blacklistedFolders.update { it + paths }
      manager.clear()
      (third as FolderListViewModel).refresh()
      return Unit
    }
    val folderState = second as MutableState<*>
    val scanCount = third as MutableState<Int>
    val fontCount = copyCustomFonts(context, folderState.value as String? ?: "")
    withContext(Dispatchers.Main) { ExecuteJob().showFontsLoaded(scanCount, context, fontCount) }
    return Unit
  }
}
