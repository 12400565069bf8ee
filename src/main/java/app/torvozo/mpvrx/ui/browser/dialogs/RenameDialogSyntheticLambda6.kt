/*
 * No-argument action with seven variants, chosen by classId, that reads its captured values back
 * from six loosely typed fields. Variant 0 forwards to the rename dialog's validation and
 * confirmation. Variant 1 refreshes a saveable holder. Variants 2, 3, 5 and 6 launch jobs on a
 * captured scope. Variant 4 picks a playlist item to resume and starts playback. The secondary
 * constructors shuffle their arguments into the field slots, so each branch's casts must follow
 * the order that its constructor used. Variants 0 and 3 come in through the primary constructor,
 * and variants 4 and 5 through the one that takes an explicit classId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.ThumbnailMode
import app.torvozo.mpvrx.repository.ai.`AiService$verifyModel$2`
import app.torvozo.mpvrx.repository.ai.`GroqSpeechClient$transcribe$2`
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreen
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailScreenContentLambda
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailViewModel
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistWithCount
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import coil3.RealImageLoaderExecuteResult
import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.JobKt

class RenameDialogSyntheticLambda6(
  public val owner: Any?,
  public val source: Any?,
  public val target: Any?,
  public val payload: Any?,
  public val key: Any?,
  public val extra: Any?,
  public val classId: Int,
) : () -> Unit {

  /**
   * Variant 1 stores holder, saver and registry in the first three slots, value in payload, key in
   * key and inputs in extra.
   */
  constructor(
    holder: SaveableHolder<*>,
    saver: Saver<*, *>,
    registry: SaveableStateRegistry,
    key: String,
    value: Any?,
    inputs: Array<Any?>,
  ) : this(holder, saver, registry, value, key, inputs, 1)

  /**
   * This constructor maps to the else branch with classId 6. It stores modeState in owner,
   * preferences in source, scope in target, repository in payload, path in key and context in
   * extra.
   */
  constructor(
    preferences: BrowserPreferences,
    scope: CoroutineScope,
    modeState: MutableState<*>,
    repository: ThumbnailRepository,
    context: Context,
    path: String,
  ) : this(modeState, preferences, scope, repository, path, context, 6)

  /**
   * This constructor puts state in owner, otherState in source and scope in target, then first,
   * second and third in payload, key and extra. Variants 4 and 5 read their fields in exactly this
   * layout.
   */
  constructor(
    scope: CoroutineScope,
    state: MutableState<*>,
    first: Any?,
    second: Any?,
    third: Any?,
    otherState: MutableState<*>,
    classId: Int,
  ) : this(state, otherState, scope, first, second, third, classId)

  /**
   * Variant 2 stores scope, manager, preferences and viewModel in order, with path in key and
   * context in extra.
   */
  constructor(
    scope: CoroutineScope,
    manager: SelectionManager,
    preferences: FoldersPreferences,
    viewModel: FolderListViewModel,
    context: Context,
    path: String,
  ) : this(scope, manager, preferences, viewModel, path, context, 2)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): Unit {
    when (classId) {
      0 -> SortDialogKt.`RenameDialog$validateAndConfirm`(
        owner as MutableState<*>,
        source as MutableState<*>,
        target as MutableState<*>,
        payload as Function1<*, *>,
        key as String,
        extra as Function0<*>
      )
      1 -> {
        val holder = owner as SaveableHolder<Any?>
        val saver = source as Saver<Any?, Any>
        val registry = target as SaveableStateRegistry
        val newKey = key as String
        val inputs = extra as Array<Any?>
        // The body of runtime-saveable's own SaveableHolder.update, whose fields are private there.
        holder.update(saver, registry, newKey, payload, inputs)
      }
      2 -> {
        val scope = owner as CoroutineScope
        val manager = source as SelectionManager
        val preferences = target as FoldersPreferences
        val viewModel = payload as FolderListViewModel
        val context = extra as Context
        val path = key as String
        JobKt.`launch$default`(
          scope,
          null,
          `GroqSpeechClient$transcribe$2`(manager, preferences, viewModel, context, path, null),
          3
        )
      }
      3 -> {
        val scope = owner as CoroutineScope
        val videos = source as List<*>
        val folders = target as List<*>
        val context = payload as Context
        // The progress state must be a ParcelableSnapshotMutableIntState, and it reaches the job
        // together with the total State and both lists.
        val progressState = key as ParcelableSnapshotMutableIntState
        val totalState = extra as State<*>
        JobKt.`launch$default`(
          scope,
          null,
          RealImageLoaderExecuteResult(videos, folders, context, progressState, totalState, null, 15),
          3
        )
      }
      4 -> {
        val scope = target as CoroutineScope
        val itemsState = owner as MutableState<*>
        val viewModel = payload as PlaylistDetailViewModel
        val context = key as Context
        val screen = extra as PlaylistDetailScreen
        val selectionState = source as MutableState<*>
        // Resume from the most recently played item, or the first one.
        val item = (itemsState.value as List<PlaylistVideoItem>)
          .filter { it.playlistItem.lastPlayedAt > 0L }
          .maxByOrNull { it.playlistItem.lastPlayedAt }
          ?: (itemsState.value as List<PlaylistVideoItem>).firstOrNull()
        // Items with a lastPlayedAt of 0 or less count as never played, and the largest remaining
        // timestamp wins. For example, with values 0, 120 and 300 the third item is chosen. If
        // nothing has been played the first item is used, and an empty list yields null, so
        // nothing happens.
        var index = -1
        if (item != null) {
          // The index is looked up again by playlistItem.id. If several items share that id, the
          // first match decides the index.
          index = (itemsState.value as List<PlaylistVideoItem>)
            .indexOfFirst { it.playlistItem.id == item.playlistItem.id }
        }
        if (item != null && index >= 0) {
          // The viewModel job is launched but not awaited, and playback then starts at once with
          // the same item and its index.
          JobKt.`launch$default`(
            scope,
            null,
            PlaylistDetailScreenContentLambda(viewModel, item, 1),
            3
          )
          PlaylistDetailScreen.`Content$launchPlaylistPlayback`(context, screen, selectionState, item, index)
        }
      }
      5 -> {
        val scope = target as CoroutineScope
        val nameState = owner as MutableState<*>
        val repository = payload as PlaylistRepository
        val playlist = key as PlaylistWithCount
        val manager = extra as SelectionManager
        val visibleState = source as MutableState<*>
        // A blank name, meaning empty or whitespace only, does nothing, and visibleState is left
        // untouched.
        if (!(nameState.value as String).isBlank()) {
          JobKt.`launch$default`(
            scope,
            null,
            RealImageLoaderExecuteResult(repository, playlist, manager, nameState, visibleState, null, 16),
            3
          )
        }
      }
      else -> {
        val preferences = source as BrowserPreferences
        val scope = target as CoroutineScope
        val modeState = owner as MutableState<Any?>
        val repository = payload as ThumbnailRepository
        val context = extra as Context
        val path = key as String
        // The pending mode is read and then cleared to null before anything else. A second invoke
        // without a new mode therefore does nothing.
        val mode = modeState.value as ThumbnailMode?
        modeState.value = null
        if (mode != null) {
          // The chosen mode is saved to preferences first. Only then is a job launched with the
          // repository, context and path.
          preferences.thumbnailMode.set(mode)
          JobKt.`launch$default`(
            scope,
            null,
            `AiService$verifyModel$2`(repository, context, path, null, 27),
            3
          )
        }
      }
    }
  }
}
