/*
 * Draws one of two composable bodies chosen by classId, keeping every constructor argument in
 * loosely typed fields that each branch casts back to its own types. The classId 0 body, from the
 * selection constructor, shows BrowserBottomBar with six remembered click callbacks, each rebuilt
 * only when the state or launcher it captures changes. Any other id lays a LazyColumn inside the
 * given PaddingValues, then an add-connection sheet driven by sheetState, and an edit sheet only
 * while dialogState holds a NetworkConnection. Both bodies read and write the composer's
 * remembered slots in sequence, so the order of these remember steps must stay the same across
 * recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser.medialibrary

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border.`BorderLogic$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.PaddingValuesImpl
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.ui.browser.NavigationBarState
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.dialogs.SortDialogKt
import app.torvozo.mpvrx.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda27`
import app.torvozo.mpvrx.ui.browser.networkstreaming.`NetworkStreamingScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkStreamingViewModel
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.`VideoListScreen$$ExternalSyntheticLambda38`
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * The constructor is private, so only the two public constructors below create instances, and each
 * pairs its classId with the argument kinds that branch casts to; any other pairing would fail
 * with ClassCastException in invoke.
 */
class `MediaLibraryContentKt$$ExternalSyntheticLambda43` private constructor(
  @JvmField val classId: Int,
  @JvmField val bottomPadding: Float,
  @JvmField val managerOrListState: Any,
  @JvmField val dialogState: MutableState<*>,
  @JvmField val launcherOrBackStack: Any,
  @JvmField val sheetState: MutableState<*>,
  @JvmField val contextOrState: Any,
  @JvmField val firstState: State<*>,
  @JvmField val secondState: State<*>,
  @JvmField val modelOrState: Any,
) : (Any?, GapComposer, Int) -> Unit {

  /**
   * Network variant: sets classId 1 and stores the list state, back stack, context and view model
   * in the Any-typed fields.
   */
  constructor(
    bottomPadding: Float,
    lazyListState: LazyListState,
    context: Context,
    firstState: State<*>,
    secondState: State<*>,
    viewModel: NetworkStreamingViewModel,
    backStack: NavBackStack<*>,
    dialogState: MutableState<*>,
    sheetState: MutableState<*>,
  ) : this(1, bottomPadding, lazyListState, dialogState, backStack, sheetState, context, firstState, secondState, viewModel)

  /**
   * Selection variant: sets classId 0, and here contextOrState, firstState, secondState and
   * modelOrState all hold MutableState values.
   */
  constructor(
    selectionManager: SelectionManager,
    bottomPadding: Float,
    dialogState: MutableState<*>,
    launcher: ManagedActivityResultLauncher<*, *>,
    sheetState: MutableState<*>,
    contextState: MutableState<*>,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    modelState: MutableState<*>,
  ) : this(0, bottomPadding, selectionManager, dialogState, launcher, sheetState, contextState, firstState, secondState, modelState)

  override fun invoke(
    scopeOrValues: Any?,
    composer: GapComposer,
    changed: Int
  ) {
    // Empty is what rememberedValue returns for a slot never filled; each cached callback below is
    // rebuilt when its slot is Empty or when a checked input changed.
    val empty = `Composer$Companion`.Empty
    // classId picks which of the merged composable bodies runs
    when (classId) {
      0 -> {
        val selectionManager = managerOrListState as SelectionManager
        val safMkvLauncher = launcherOrBackStack as ManagedActivityResultLauncher<*, *>
        // In this variant sheetState carries the delete-dialog flag and contextOrState the rename
        // flag, unlike their meaning in the network variant.
        val shouldShowDeleteDialog = sheetState
        val shouldShowRenameDialog = contextOrState as MutableState<*>
        val showViewModeSheet = firstState as MutableState<*>
        val showSortDialog = secondState as MutableState<*>
        val pendingMediaOperation = modelOrState as MutableState<*>
        scopeOrValues as AnimatedVisibilityScope
        // Editing needs exactly one selected item, while itemsSelected is true for one or more;
        // with 3 selected, canFileEdit is false and itemsSelected is true.
        val canFileEdit = selectionManager.getSelectedCount() == 1
        val itemsSelected = selectionManager.getSelectedCount() > 0
        // A hidden navigation bar drops the bottom padding to 0, otherwise bottomPadding is
        // applied to the bottom edge only.
        val navBarHeight = if (NavigationBarState.getShouldHideNavigationBar()) 0.0f else bottomPadding
        val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, navBarHeight, 7)
        // The non-short-circuit or runs both change checks every time, keeping the composer's
        // reads in a fixed order; onDeselectAll and onSelectAll capture the same three values and
        // differ only in the trailing argument 5 or 6.
        val deselectAllInvalid = composer.changed(dialogState) or composer.changedInstance(safMkvLauncher)
        var onDeselectAll = composer.rememberedValue()
        if (deselectAllInvalid || onDeselectAll === empty) {
          onDeselectAll = `VideoListScreen$$ExternalSyntheticLambda38`(pendingMediaOperation, dialogState, safMkvLauncher, 5)
          composer.updateRememberedValue(onDeselectAll)
        }
        val selectAllInvalid = composer.changed(dialogState) or composer.changedInstance(safMkvLauncher)
        var onSelectAll = composer.rememberedValue()
        if (selectAllInvalid || onSelectAll === empty) {
          onSelectAll = `VideoListScreen$$ExternalSyntheticLambda38`(pendingMediaOperation, dialogState, safMkvLauncher, 6)
          composer.updateRememberedValue(onSelectAll)
        }
        // Each of the next four callbacks captures one visibility flag and is rebuilt only when
        // that flag's state object changes, with trailing arguments 25 to 28 telling them apart.
        val refTrackersInvalid = composer.changed(shouldShowDeleteDialog)
        var onRefTrackers = composer.rememberedValue()
        if (refTrackersInvalid || onRefTrackers === empty) {
          onRefTrackers = `FolderListScreen$$ExternalSyntheticLambda27`(shouldShowDeleteDialog, 25)
          composer.updateRememberedValue(onRefTrackers)
        }
        val refInvalid = composer.changed(shouldShowRenameDialog)
        var onRef = composer.rememberedValue()
        if (refInvalid || onRef === empty) {
          onRef = `FolderListScreen$$ExternalSyntheticLambda27`(shouldShowRenameDialog, 26)
          composer.updateRememberedValue(onRef)
        }
        val audioInvalid = composer.changed(showViewModeSheet)
        var onAudioPressed = composer.rememberedValue()
        if (audioInvalid || onAudioPressed === empty) {
          onAudioPressed = `FolderListScreen$$ExternalSyntheticLambda27`(showViewModeSheet, 27)
          composer.updateRememberedValue(onAudioPressed)
        }
        val subtitleInvalid = composer.changed(showSortDialog)
        var onSubtitlePressed = composer.rememberedValue()
        if (subtitleInvalid || onSubtitlePressed === empty) {
          onSubtitlePressed = `FolderListScreen$$ExternalSyntheticLambda27`(showSortDialog, 28)
          composer.updateRememberedValue(onSubtitlePressed)
        }
        // canFileEdit and itemsSelected are the only values here that vary with the selection; the
        // other boolean arguments are fixed.
        BrowserTopBarKt.BrowserBottomBar(
          onDeselectAll as Function0<*>,
          onSelectAll as Function0<*>,
          onRefTrackers as Function0<*>,
          onRef as Function0<*>,
          onAudioPressed as Function0<*>,
          onSubtitlePressed as Function0<*>,
          modifier, true, true, canFileEdit, itemsSelected, false, false, composer, 905969670, 0, 12288
        )
      }
      else -> {
        val lazyListState = managerOrListState as LazyListState
        val context = contextOrState as Context
        val viewModel = modelOrState as NetworkStreamingViewModel
        val backStack = launcherOrBackStack as NavBackStack<*>
        // In this variant the first invoke argument is the scaffold's PaddingValues rather than an
        // animation scope.
        val values = scopeOrValues as PaddingValues
        var dirty = changed
        // When the caller's change bits for values are unset (mask 6 is 0), they are computed
        // here: 4 if the padding changed, 2 if it is the same; for example, changed 0 with
        // unchanged padding gives dirty 2.
        if ((dirty and 6) == 0) {
          dirty = dirty or if (composer.changed(values)) 4 else 2
        }
        // For dirty 2, (2 and 0x13) is 2, not 18, so the second argument is true; for dirty 18 it
        // is false, which lets shouldExecute take the skip branch.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
          val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, values)
          // List padding is 16 on start, top and end, with bottomPadding at the bottom.
          val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, bottomPadding)
          // A change in any of these five captured inputs rebuilds the LazyColumn content lambda;
          // otherwise the remembered one is reused.
          val contentInvalid = composer.changedInstance(context) or
            composer.changed(firstState) or
            composer.changed(secondState) or
            composer.changedInstance(viewModel) or
            composer.changedInstance(backStack)
          var content = composer.rememberedValue()
          if (contentInvalid || content === empty) {
            content = `BorderLogic$$ExternalSyntheticLambda1`(context, firstState, viewModel, backStack, secondState, dialogState, 5)
            composer.updateRememberedValue(content)
          }
          Validate.LazyColumn(modifier, lazyListState, contentPadding, null, null, null, false, null, content as Function1<*, *>, composer, 0, 504)
          // Reading sheetState.value during composition makes later writes to it recompose this
          // body and reopen or close the sheet.
          val showAddSheet = sheetState.value as Boolean
          var onDismissAdd = composer.rememberedValue()
          // onDismissAdd captures only sheetState and has no change check, so it is created once
          // and reused on every later recomposition.
          if (onDismissAdd === empty) {
            onDismissAdd = `FolderListScreen$$ExternalSyntheticLambda27`(sheetState, 29)
            composer.updateRememberedValue(onDismissAdd)
          }
          // Rebuilt whenever the view model instance changes, since it captures viewModel together
          // with sheetState.
          val addInvalid = composer.changedInstance(viewModel)
          var onAddConnection = composer.rememberedValue()
          if (addInvalid || onAddConnection === empty) {
            onAddConnection = `NetworkStreamingScreen$$ExternalSyntheticLambda11`(viewModel, sheetState, 0)
            composer.updateRememberedValue(onAddConnection)
          }
          SortDialogKt.AddConnectionSheet(showAddSheet, onDismissAdd as Function0<*>, onAddConnection as Function1<*, *>, null, composer, 48)
          // A non-null connection in dialogState is passed to the edit sheet; null shows no edit
          // sheet.
          val editingConnection = dialogState.value as NetworkConnection?
          if (editingConnection == null) {
            // Each branch opens and closes its own replace group with a distinct key, so the edit
            // sheet's remembered slots are kept apart from the empty case.
            composer.startReplaceGroup(1840663849)
            composer.end(false)
          } else {
            composer.startReplaceGroup(1840663850)
            var onDismissEdit = composer.rememberedValue()
            if (onDismissEdit === empty) {
              onDismissEdit = `PlaylistScreen$$ExternalSyntheticLambda3`(dialogState, 1)
              composer.updateRememberedValue(onDismissEdit)
            }
            val editInvalid = composer.changedInstance(viewModel)
            var onSaveConnection = composer.rememberedValue()
            if (editInvalid || onSaveConnection === empty) {
              onSaveConnection = `NetworkStreamingScreen$$ExternalSyntheticLambda11`(viewModel, dialogState, 1)
              composer.updateRememberedValue(onSaveConnection)
            }
            SortDialogKt.EditConnectionSheet(editingConnection, onDismissEdit as Function0<*>, onSaveConnection as Function1<*, *>, null, composer, 432)
            composer.end(false)
          }
        } else {
          // When composition is skipped, skipToGroupEnd keeps the output and slots from the
          // previous pass.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
