package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the folder picked in the document tree picker; [type] selects which screen's transfer runs.
 * Built from a list entry instead, it is a video card's click, which hands the entry's video to its
 * action.
 */
internal class VideoListScreenLambda17 private constructor(
  private val managerOrNull: SelectionManager?,
  private val treeUriStateOrNull: MutableState<Uri?>?,
  private val busyStateOrNull: MutableState<Boolean>?,
  private val scopeOrNull: CoroutineScope?,
  private val contextOrNull: Context?,
  private val type: Int,
  private val onAction: ((Any?) -> Unit)?,
  private val info: VideoWithPlaybackInfo?,
) : (Uri?) -> Unit, () -> Unit {
  constructor(
    manager: SelectionManager,
    treeUriState: MutableState<Uri?>,
    busyState: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    type: Int,
  ) : this(manager, treeUriState, busyState, scope, context, type, null, null)

  /** A card's click: [onAction] gets [info]'s video; [id] is the classId. */
  constructor(onAction: (Any?) -> Unit, info: VideoWithPlaybackInfo, id: Int) : this(null, null, null, null, null, id, onAction, info)

  /**
   * A null uri means the picker returned nothing, so no branch does anything with it.
   */
  override fun invoke(uri: Uri?) {
    val manager = managerOrNull!!
    val treeUriState = treeUriStateOrNull!!
    val busyState = busyStateOrNull!!
    val scope = scopeOrNull!!
    val context = contextOrNull!!
    when (type) {
      0 -> {
        if (uri != null) {
          // The selection is read once here and handed to the coroutine; later selection changes
          // are not re-read by this call.
          val selectedItems = manager.selectedItems
          if (selectedItems.isNotEmpty()) {
            // Persisting the grant is best-effort; the transfer still runs without it
            try {
              context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
              )
            } catch (e: Throwable) {
            }
            // The grant is persisted before this check, so it is kept even when no transfer
            // starts.
            if (treeUriState.value != null) {
              // Busy is raised before launching and is not cleared in this class.
              busyState.value = true
              // Branch 0 passes 0 as the last argument; the else branch passes 1.
              scope.launch { transferSelectionToTree(treeUriState, context, selectedItems, uri, 0) }
            }
          }
        }
      }

      1 -> {
        if (uri != null) {
          // Unlike the other branches, no selection check happens here.
          if (treeUriState.value != null) {
            // Persisting the grant is best-effort; the transfer still runs without it
            try {
              context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
              )
            } catch (e: Throwable) {
            }
            busyState.value = true
            scope.launch { transferPlaylistToTree(manager, treeUriState, context, uri) }
          }
        }
      }

      else -> {
        if (uri != null) {
          val selectedItems = manager.selectedItems
          if (selectedItems.isNotEmpty()) {
            // Persisting the grant is best-effort; the transfer still runs without it
            try {
              context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
              )
            } catch (e: Throwable) {
            }
            if (treeUriState.value != null) {
              busyState.value = true
              scope.launch { transferSelectionToTree(treeUriState, context, selectedItems, uri, 1) }
            }
          }
        }
      }
    }
  }

  /**
   * Every id forwards info.video to the captured function. Whether it acts as a tap, open or long
   * press depends only on which function was passed in.
   */
  override fun invoke() {
    val onAction = onAction!!
    val info = info!!
    when (type) {
      0 -> {
        onAction.invoke(info.video)
      }

      1 -> {
        onAction.invoke(info.video)
      }

      2 -> {
        onAction.invoke(info.video)
      }

      3 -> {
        onAction.invoke(info.video)
      }

      4 -> {
        onAction.invoke(info.video)
      }

      else -> {
        onAction.invoke(info.video)
      }
    }
  }
}
