/*
 * Runs one of many small no-argument callbacks selected by classId, each reading four untyped
 * captured values that invoke casts to the types its branch expects. Instances share no state of
 * their own and act only on the objects passed in. Branch 0 temporarily swaps a composer's change
 * list, reader and override fields around a movable-content call and restores them afterwards. The
 * other branches update animation, sheet or navigation state, edit Compose state values, or launch
 * coroutines for work defined in other functions. A classId paired with values of the wrong types
 * or order can fail with a ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.runtime

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.scene.SceneInfo
import androidx.navigationevent.compose.NavigationEventState

import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.wyzie.WyzieTmdbResult
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorViewModel
import app.torvozo.mpvrx.ui.browser.dialogs.closeVideoCompressorOverlay
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryViewModel
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivity
import app.torvozo.mpvrx.ui.mediainfo.loadMediaInfo
import app.torvozo.mpvrx.ui.mediainfo.saveMediaInfo
import app.torvozo.mpvrx.ui.mediainfo.shareMediaInfo
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.controls.components.sheets.runSearch
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.ParsedMediaInfo

import `is`.xyz.mpv.MPVLib
import `is`.xyz.mpv.Utils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.torvozo.mpvrx.compat.hasPositionFor
import app.torvozo.mpvrx.compat.transition
import app.torvozo.mpvrx.compat.startOnTheNextFrame
import app.torvozo.mpvrx.compat.refreshChildNeeded
import app.torvozo.mpvrx.compat.changeListWriterField
import app.torvozo.mpvrx.compat.nodeCountOverridesField
import app.torvozo.mpvrx.compat.providerUpdatesField
import app.torvozo.mpvrx.compat.invokeMovableContentLambdaCall
import app.torvozo.mpvrx.ui.preferences.checkAiService
import app.torvozo.mpvrx.ui.preferences.handleSelectedFiles
import app.torvozo.mpvrx.ui.preferences.loadLuaScripts
import app.torvozo.mpvrx.ui.preferences.loadThumbnailCacheInfo
import app.torvozo.mpvrx.ui.preferences.runSettingsTask

/**
 * arg0 to arg3 are positional, and what each one holds depends entirely on classId. Any classId
 * outside 0 to 22 does not fail; it falls through to the parse-and-close branch at the end.
 */
class `GapComposer$$ExternalSyntheticLambda0`(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val classId: Int,
) : Function0<Any?> {
    /**
     * Every path returns Unit, including the early return in branch 9.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val composer = arg0 as GapComposer
                val list = arg1 as ChangeList
                val reader = arg2 as SlotReader
                val reference = arg3 as MovableContentStateReference
                // The writer's current list is captured here so the outermost finally can put it
                // back.
                val changeListWriter = composer.changeListWriterField
                val changeList = changeListWriter.changeList
                try {
                    // Changes recorded while the movable content runs are written into the
                    // supplied list instead of the writer's own.
                    changeListWriter.changeList = list
                    val savedReader = composer.reader
                    val savedNodeCountOverrides = composer.nodeCountOverridesField
                    val savedProviderUpdates = composer.providerUpdatesField
                    // Both fields are cleared so the nested call starts without the surrounding
                    // composition's overrides and provider updates. The saved copies are restored
                    // in the finally block.
                    composer.nodeCountOverridesField = null
                    composer.providerUpdatesField = null
                    try {
                        composer.reader = reader
                        val implicitRootStart = changeListWriter.implicitRootStart
                        try {
                            // The flag stays false only for the duration of the call and is reset
                            // even if the content throws.
                            changeListWriter.implicitRootStart = false
                            composer.invokeMovableContentLambdaCall(
                                reference.content,
                                reference.locals,
                                reference.parameter,
                                true,
                            )
                        } finally {
                            changeListWriter.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        // Restoration runs in the reverse order of setup, so an exception from the
                        // content still leaves the reader, overrides and change list as they were
                        // before the call.
                        composer.reader = savedReader
                        composer.nodeCountOverridesField = savedNodeCountOverrides
                        composer.providerUpdatesField = savedProviderUpdates
                    }
                } finally {
                    changeListWriter.changeList = changeList
                }
            }
            1 -> {
                val initialValue = arg0 as Float
                val state = arg1 as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
                val targetValue = arg2 as Float
                val spec = arg3 as InfiniteRepeatableSpec<Float>
                // The animation is rebuilt only when a bound changes. With a stored range of 0f to
                // 1f, a call with 0f and 1f does nothing, but a call with 0f and 2f replaces the
                // animation and restarts it.
                if (initialValue != state.initialValue || targetValue != state.targetValue) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    // A new target-based animation is built from the repeatable spec and the new
                    // bounds, with no initial velocity.
                    state.animation = TargetBasedAnimation(spec, Float.VectorConverter, initialValue, targetValue, null)
                    // The parent transition is flagged for refresh, and the child is marked
                    // unfinished so it starts again on the next frame.
                    state.transition.refreshChildNeeded = true
                    state.isFinished = false
                    state.startOnTheNextFrame = true
                }
            }
            2 -> {
                val state = arg0 as SheetState
                val scope = arg1 as CoroutineScope
                val animatable = arg2 as Animatable<Float, AnimationVector1D>
                val onDismissRequest = arg3 as () -> Unit
                // An expanded sheet that also has a partially expanded anchor collapses to that
                // anchor instead of being dismissed. The two launches run independently, so the
                // animatable resets to 0 alongside the sheet movement.
                if (state.currentValue == SheetValue.Expanded &&
                    state.anchoredDraggableState.anchors.hasPositionFor(SheetValue.PartiallyExpanded)
                ) {
                    scope.launch { state.partialExpand() }
                    scope.launch { animatable.animateTo(0f) }
                } else {
                    // invokeOnCompletion also fires when the hide job is cancelled. The isVisible
                    // check means onDismissRequest runs only if the sheet actually ended up
                    // hidden.
                    scope.launch { state.hide() }.invokeOnCompletion {
                        if (!state.isVisible) onDismissRequest()
                    }
                }
            }
            3 -> {
                val state = arg0 as NavigationEventState<SceneInfo<*>>
                val info = arg1 as SceneInfo<*>
                val backInfo = arg2 as List<SceneInfo<*>>
                val forwardInfo = arg3 as List<SceneInfo<*>>
                // These are three plain assignments, so all three values are replaced together on
                // each call.
                state.currentInfo = info
                state.backInfo = backInfo
                state.forwardInfo = forwardInfo
            }
            4 -> {
                val parentPath = arg0 as String
                val onFolderCreated = arg1 as (String) -> Unit
                val folderName = arg2 as MutableState<String>
                val error = arg3 as MutableState<String?>
                // A name made only of whitespace counts as blank. Other names are used untrimmed,
                // so " a" keeps its leading space.
                if (folderName.value.isBlank()) {
                    error.value = "Folder name cannot be empty"
                } else {
                    val file = File(parentPath, folderName.value)
                    if (file.exists()) {
                        error.value = "Folder already exists"
                    } else {
                        try {
                            // mkdirs also creates any missing parent directories. A false result
                            // becomes an error message, and on success the callback receives the
                            // absolute path. The error value is never cleared on success.
                            if (file.mkdirs()) {
                                onFolderCreated(file.absolutePath)
                            } else {
                                error.value = "Failed to create folder"
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown by the file calls are shown through their message,
                            // with a fixed fallback text when the message is null.
                            error.value = e.message ?: "Unknown error"
                        }
                    }
                }
            }
            5 -> {
                val viewModel = arg0 as VideoCompressorViewModel
                val uiState = arg1 as State<VideoCompressorUiState>
                val onDismiss = arg2 as () -> Unit
                val showOverlay = arg3 as MutableState<Boolean>
                // A running compression is cancelled first. The overlay is then closed whether or
                // not a compression was running.
                if (uiState.value.isCompressing) {
                    viewModel.cancelCompression()
                }
                closeVideoCompressorOverlay(viewModel, onDismiss, showOverlay)
            }
            6 -> {
                val scope = arg0 as CoroutineScope
                val context = arg1 as Context
                val firstList = arg2 as ArrayList<String>
                val secondList = arg3 as ArrayList<String>
                scope.launch { handleSelectedFiles(context, firstList, secondList) }
            }
            7 -> {
                val showDialog = arg0 as MutableState<Boolean?>
                val pendingItem = arg1 as MutableState<Uri?>
                val selectionManager = arg2 as SelectionManager
                val viewModel = arg3 as FolderListViewModel
                // Both branches close the dialog and drop the pending item before clearing the
                // selection. They differ only in how the view model reloads: refresh here,
                // loadData in branch 8.
                showDialog.value = false
                pendingItem.value = null
                selectionManager.clear()
                viewModel.refresh()
            }
            8 -> {
                val showDialog = arg0 as MutableState<Boolean?>
                val pendingItem = arg1 as MutableState<Uri?>
                val selectionManager = arg2 as SelectionManager
                val viewModel = arg3 as MediaLibraryViewModel
                showDialog.value = false
                pendingItem.value = null
                selectionManager.clear()
                viewModel.loadData()
            }
            9 -> {
                val scope = arg0 as CoroutineScope
                val onPlay = arg1 as (String) -> Unit
                val onDismiss = arg2 as () -> Unit
                val urlState = arg3 as MutableState<String>
                // Surrounding whitespace is removed before both validation and playback, so the
                // trimmed string is what gets stored and played.
                val url = urlState.value.trim()
                if (!url.isBlank()) {
                    val uri = Uri.parse(url)
                    if (uri.isHierarchical && !uri.isRelative) {
                        val host = uri.host
                        if (host == null || host.isBlank()) {
                            val path = uri.path
                            // Without a host, a path is needed for the URL to be usable.
                            if (path == null || path.isBlank()) {
                                // This returns from invoke itself, so nothing is played and no
                                // error is set.
                                return Unit
                            }
                        }
                        // A scheme outside Utils.PROTOCOLS silently does nothing.
                        if (uri.scheme in Utils.PROTOCOLS) {
                            // The history write is launched and not awaited, so onPlay and
                            // onDismiss run immediately.
                            scope.launch { RecentlyPlayedOps.addNetworkUrl(url) }
                            onPlay(url)
                            onDismiss()
                        }
                    }
                }
            }
            10 -> {
                val scope = arg0 as CoroutineScope
                val activity = arg1 as MediaInfoActivity
                val firstState = arg2 as MutableState<*>
                val secondState = arg3 as MutableState<*>
                scope.launch { loadMediaInfo(activity, firstState, secondState) }
            }
            11 -> {
                val scope = arg0 as CoroutineScope
                val context = arg1 as Context
                val firstText = arg2 as String
                val secondText = arg3 as String
                scope.launch { saveMediaInfo(context, firstText, secondText) }
            }
            12 -> {
                val scope = arg0 as CoroutineScope
                val items = arg1 as ArrayList<String>
                val context = arg2 as Context
                val text = arg3 as String
                scope.launch { shareMediaInfo(items, context, text) }
            }
            13 -> {
                val onDismiss = arg0 as () -> Unit
                val enabledStatisticsPage = (arg1 as AdvancedPreferences).enabledStatisticsPage
                val onSheetChange = arg2 as (Sheets) -> Unit
                val statisticsPage = arg3 as State<Int>
                onDismiss()
                // For a value of 6, the page is set to 0. For a value of 3, the toggle command is
                // sent and the page is set to 6. For a value of 0, the page is set to 6 with no
                // command. onDismiss runs first and Sheets.None is sent last in every case.
                if (statisticsPage.value == 6) {
                    enabledStatisticsPage.set(0)
                } else {
                    val currentPage = statisticsPage.value
                    // Pages 1 to 5 are shown by the stats script and must be toggled off first.
                    if (currentPage in 1 until 6) {
                        MPVLib.command("script-binding", "stats/display-stats-toggle")
                    }
                    enabledStatisticsPage.set(6)
                }
                onSheetChange(Sheets.None)
            }
            14 -> {
                val onVisibilityChange = arg0 as (Boolean) -> Unit
                val scope = arg1 as CoroutineScope
                val visible = arg2 as MutableState<Boolean?>
                val animatable = arg3 as Animatable<Float, AnimationVector1D>
                // Visibility and the callback change synchronously, while the snap to 0 runs later
                // in the scope.
                visible.value = false
                onVisibilityChange(false)
                scope.launch { animatable.snapTo(0f) }
            }
            15 -> {
                val script = arg0 as String
                val context = arg1 as Context
                val preferences = arg2 as AdvancedPreferences
                val selectedScripts = arg3 as State<Set<String>>
                val updated: Set<String>
                // Membership is toggled. A selection of {"x"} with script "x" becomes empty, and
                // with script "y" it becomes {"x", "y"}. The operators build new sets, so the
                // state's current value is not mutated, and only disabling shows a toast.
                if (selectedScripts.value.contains(script)) {
                    Toast.makeText(
                        context,
                        "$script disabled. Reopen the video if the script stays active.",
                        Toast.LENGTH_LONG,
                    ).show()
                    updated = selectedScripts.value - script
                } else {
                    updated = selectedScripts.value + script
                }
                preferences.selectedLuaScripts.set(updated)
            }
            // The four values are passed straight to runSearch in their captured order.
            16 -> runSearch(
                arg0 as ParsedMediaInfo,
                arg1 as (String) -> Unit,
                arg2 as SoftwareKeyboardController?,
                arg3 as MutableState<String>,
            )
            17 -> {
                val result = arg0 as WyzieTmdbResult
                val onResultSelected = arg1 as (WyzieTmdbResult) -> Unit
                val keyboardController = arg2 as SoftwareKeyboardController?
                val query = arg3 as MutableState<String>
                // The query text is replaced by the chosen title before the callback runs. The
                // keyboard is hidden only when a controller is available.
                query.value = result.title
                onResultSelected(result)
                keyboardController?.hide()
            }
            18 -> {
                val scope = arg0 as CoroutineScope
                val context = arg1 as Context
                val preferences = arg2 as AdvancedPreferences
                val state = arg3 as MutableState<*>
                // Branches 18, 19 and 22 run their loaders on Dispatchers.IO. Branches 6, 10, 11,
                // 12 and 20 use the scope's own dispatcher.
                scope.launch(Dispatchers.IO) { loadLuaScripts(context, preferences, state) }
            }
            19 -> {
                val scope = arg0 as CoroutineScope
                val repository = arg1 as ThumbnailRepository
                val context = arg2 as Context
                val state = arg3 as MutableState<*>
                scope.launch(Dispatchers.IO) { loadThumbnailCacheInfo(repository, context, state) }
            }
            20 -> {
                val scope = arg0 as CoroutineScope
                val service = arg1 as AiService
                val firstState = arg2 as MutableState<*>
                val secondState = arg3 as MutableState<*>
                scope.launch { checkAiService(service, firstState, secondState) }
            }
            21 -> {
                val items = arg0 as MutableSet<String>
                val item = arg1 as String
                val onItemsChange = arg2 as (String) -> Unit
                val input = arg3 as MutableState<String>
                // The set is mutated in place. A duplicate item leaves it unchanged, but the
                // callback still receives the full joined string, for example "a,b,c" with no
                // spaces, in the set's iteration order. The input is cleared afterwards.
                items.add(item)
                onItemsChange(items.joinToString(","))
                input.value = ""
            }
            22 -> {
                val scope = arg0 as CoroutineScope
                val showDialog = arg1 as MutableState<Boolean?>
                val context = arg2 as Context
                val state = arg3 as State<Any?>
                // The dialog closes before the task is launched, so it does not wait for the task
                // to finish.
                showDialog.value = false
                scope.launch(Dispatchers.IO) { runSettingsTask(context, state) }
            }
            else -> {
                val parse = arg0 as (String) -> Any?
                val onParsed = arg1 as (Any) -> Unit
                val textFieldValue = arg2 as State<TextFieldValue>
                val showDialog = arg3 as MutableState<Boolean>
                // A null result from parse means the text was rejected, and the dialog stays open.
                // Any other value is passed on, and the dialog closes.
                val parsed = parse(textFieldValue.value.text)
                if (parsed != null) {
                    onParsed(parsed)
                    showDialog.value = false
                }
            }
        }
        return Unit
    }
}
