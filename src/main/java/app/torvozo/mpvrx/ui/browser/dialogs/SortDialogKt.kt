package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.ui.browser.dialogs.DeleteConfirmationDialog as deleteConfirmationDialog
import app.torvozo.mpvrx.ui.browser.networkstreaming.AddConnectionSheet as addConnectionSheet
import app.torvozo.mpvrx.ui.browser.networkstreaming.EditConnectionSheet as editConnectionSheet
import app.torvozo.mpvrx.ui.browser.dialogs.EmptyPlaylistsMessage as emptyPlaylistsMessage
import app.torvozo.mpvrx.ui.browser.dialogs.FileOperationProgressDialog as fileOperationProgressDialog
import app.torvozo.mpvrx.ui.browser.dialogs.FolderSortDialog as folderSortDialog
import app.torvozo.mpvrx.ui.browser.dialogs.ProgressSection as progressSection
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialog as renameDialog
import app.torvozo.mpvrx.ui.browser.dialogs.VideoSortDialog as videoSortDialog

/**
 * The browser dialogs under the holder name and compiled form (composer and change flags last, a
 * bit set in the default mask meaning "use the default") that lowered callers use.
 */
object SortDialogKt {
  /** The compressor result's badge, share button, save-copy button and back button contents. */
  @JvmField val compressionBadgeContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(-1) {
    androidx.compose.material3.Icon(
      androidx.compose.material.icons.Icons.Default.Check, null,
      Modifier.padding(20.dp).size(40.dp), androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer,
    )
  }
  // The buttons' contents are the first commit's VideoCompressorOverlayLambda55 slots 21 to 23.
  @JvmField val compressionButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-2) { VideoCompressorOverlayLambda55(21)(this) }
  @JvmField val compressionTonalButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-3) { VideoCompressorOverlayLambda55(22)(this) }
  @JvmField val compressionTextButtonContent: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.rowSingleton(-4) { VideoCompressorOverlayLambda55(23)(this) }

  /** A compressed or original file size, e.g. "12.0 MB". */
  @JvmStatic fun formatCompressionFileSize(bytes: Long): String = app.torvozo.mpvrx.ui.preferences.formatFileSize(bytes)

  /** Label of the dialog's name field. */
  /** Label of the rename dialog's name field. */
  @JvmField val `lambda$350898538`: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(350898538, app.torvozo.mpvrx.compat.ui(RenameDialogComposableLambda(0)))

  @JvmField val `_lambda$_2317987`: androidx.compose.runtime.internal.ComposableLambda = app.torvozo.mpvrx.ui.preferences.singleton(-2317987) { androidx.compose.material3.Text("Name") }

  @JvmStatic
  fun FilePickerDialog(
    modifier: Modifier, title: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, onNavigate: Function1<*, *>,
    onBack: Function0<*>, path: String, entries: List<*>, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    @Suppress("UNCHECKED_CAST")
    FilePickerDialog(modifier, title, { onDismiss() }, onSelect as (Any?) -> Unit, onNavigate as (Any?) -> Unit, { onBack() }, path, entries)
  }

  @JvmStatic
  fun VideoSortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    sortType: VideoSortType,
    sortOrder: SortOrder,
    onSortTypeChange: (VideoSortType) -> Unit,
    onSortOrderChange: (SortOrder) -> Unit,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    videoSortDialog(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange)
  }

  @JvmStatic
  fun FolderSortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    sortType: FolderSortType,
    sortOrder: SortOrder,
    onSortTypeChange: (FolderSortType) -> Unit,
    onSortOrderChange: (SortOrder) -> Unit,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    folderSortDialog(isOpen, onDismiss, sortType, sortOrder, onSortTypeChange, onSortOrderChange)
  }

  @JvmStatic
  fun DeleteConfirmationDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    itemType: String,
    itemCount: Int,
    itemNames: List<String>?,
    composer: Composer,
    changed: Int,
    default: Int,
  ) =
    // It recomposes through the first commit's holder.
    runRestartable(
      composer, -1394628187,
      `DeleteConfirmationDialogKt$$ExternalSyntheticLambda0`(isOpen, onDismiss, onConfirm, itemType, itemCount, itemNames, changed, default, 0),
    ) {
      deleteConfirmationDialog(
        isOpen, onDismiss, onConfirm, itemType, itemCount,
        if (default and (1 shl 5) != 0) emptyList() else itemNames.orEmpty(),
      )
    }

  @JvmStatic
  fun EmptyPlaylistsMessage(changed: Int, composer: Composer) = runComposable(composer) { emptyPlaylistsMessage() }

  @JvmStatic
  fun FileOperationProgressDialog(
    isOpen: Boolean,
    operationType: CopyPasteOps.OperationType,
    progress: CopyPasteOps.FileOperationProgress?,
    onDismiss: () -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    fileOperationProgressDialog(isOpen, operationType, progress, onDismiss, onComplete, modifier)
  }

  @JvmStatic
  fun ProgressSection(label: String, progress: Float, composer: Composer, changed: Int) =
    runComposable(composer) { progressSection(label, progress) }

  @JvmStatic
  fun RenameDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    currentName: String,
    itemType: String,
    extension: String?,
    composer: Composer,
    changed: Int,
    default: Int,
  ) =
    // It recomposes through the first commit's holder.
    runRestartable(
      composer, 1279443582,
      RenameDialogSyntheticLambda0(isOpen, onDismiss, onConfirm, currentName, itemType, extension.orEmpty(), changed, default, 0),
    ) {
      renameDialog(isOpen, onDismiss, onConfirm, currentName, itemType, if (default and (1 shl 5) != 0) null else extension)
    }

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun `RenameDialog$validateAndConfirm`(
    nameState: MutableState<*>,
    errorState: MutableState<*>,
    messageState: MutableState<*>,
    onConfirm: Function1<*, *>,
    suffix: String,
    onDismiss: Function0<*>,
  ) = validateAndConfirm(
    nameState as MutableState<String>,
    errorState as MutableState<Boolean>,
    messageState as MutableState<String>,
    onConfirm as (String) -> Unit,
    suffix,
    onDismiss as () -> Unit,
  )

  /** The add-connection sheet, shown while [isVisible]. */
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun AddConnectionSheet(
    isVisible: Boolean,
    onDismiss: Function0<*>,
    onAdd: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    if (isVisible) addConnectionSheet(onDismiss as () -> Unit, onAdd as (NetworkConnection) -> Unit)
  }

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun EditConnectionSheet(
    connection: NetworkConnection,
    onDismiss: Function0<*>,
    onSave: Function1<*, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
  ) = runComposable(composer) {
    editConnectionSheet(connection, onDismiss as () -> Unit, onSave as (NetworkConnection) -> Unit)
  }
}
