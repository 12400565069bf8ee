/*
 * Bundles many small UI callbacks into one zero-argument function object. The integer actionId
 * picks a branch, and the two untyped slots, first and second, are cast to whatever that branch
 * needs. Each invoke runs exactly one branch and returns Unit. A caller must pair each id with
 * objects of the matching types, because a mismatch only shows up as a ClassCastException when
 * invoke runs. Branches set Compose state, toggle selections, write preferences, push properties
 * to MPVLib, copy to the clipboard, and start activities or coroutines; any id outside 0 to 28
 * opens an OpenSourceLibrary URL.
 */
package app.torvozo.mpvrx.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.domain.browser.FileSystemItem
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.browser.PathComponent
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.presentation.crash.CrashActivity
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressionPreset
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorViewModel
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserViewModel
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryViewModel
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListViewModel
import app.torvozo.mpvrx.ui.editor.HelpEntryKind
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivityInfoTab
import app.torvozo.mpvrx.ui.player.FilterPreset
import app.torvozo.mpvrx.ui.player.HdrScreenMode
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.player.applySubtitleLayout
import app.torvozo.mpvrx.ui.preferences.OpenSourceLibrary
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import `is`.xyz.mpv.MPVLib
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.torvozo.mpvrx.compat.Validate

/**
 * Implements Function0<Unit>, so an instance can be passed wherever a () -> Unit is expected. The
 * id and both arguments are fixed at construction, so the same instance always dispatches to the
 * same branch.
 */
class MainScreenAction(
    private val actionId: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (actionId) {
            // Switches tabs by writing the chosen MainTab (first) into the state holder (second),
            // which recomposes whatever reads that state.
            0 -> {
                (second as MutableState<MainScreen.MainTab>).value = first as MainScreen.MainTab
                return Unit
            }
            1 -> {
                // Copies one combined report to the clipboard under the label mpvrx_crash_logs:
                // device info, then the given crash log, then the activity's logcat. The final
                // true is passed to SafeClipboard unchanged.
                val activity = first as CrashActivity
                val crashLog = second as String
                SafeClipboard.copyPlainText(
                    activity,
                    "mpvrx_crash_logs",
                    CrashActivity.concatLogs(CrashActivity.collectDeviceInfo(), crashLog, activity.logcat),
                    true
                )
                return Unit
            }
            2 -> {
                (first as (String) -> Unit).invoke(second as String)
                return Unit
            }
            3 -> {
                val model = first as VideoCompressorViewModel
                val context = second as Context
                // Every setting is read from uiState into the template before the job starts, so
                // UI edits made afterwards do not affect this run.
                val uiState = model._uiState
                // Fall back to the dialog's source video when nothing is queued
                val queuedVideos: List<Video> = model.queuedVideos.ifEmpty {
                    listOfNotNull(uiState.value.sourceVideo)
                }
                // With an empty queue and no source video, there is nothing to compress and this
                // branch does nothing.
                if (queuedVideos.isNotEmpty()) {
                    val template = VideoCompressorViewModel.CompressionTemplate(
                        uiState.value.activePreset,
                        uiState.value.targetSizeMb,
                        uiState.value.videoCodec,
                        uiState.value.targetResolutionHeight,
                        uiState.value.targetFps,
                        uiState.value.removeAudio,
                        uiState.value.audioBitrate,
                        uiState.value.showBitrate,
                        uiState.value.useMbps,
                        uiState.value.preserveMetadata,
                        uiState.value.saveMode
                    )
                    // Any earlier job is cancelled before the new one is stored. The new job runs
                    // in viewModelScope, so it is also cancelled when the ViewModel is cleared.
                    model.compressionJob?.cancel()
                    model.compressionJob = model.viewModelScope.launch {
                        model.compressQueue(queuedVideos, template, context)
                    }
                }
                return Unit
            }
            4 -> {
                (first as (VideoCompressionPreset) -> Unit).invoke(second as VideoCompressionPreset)
                return Unit
            }
            5 -> {
                (first as (PathComponent) -> Unit).invoke(second as PathComponent)
                return Unit
            }
            6 -> {
                (first as SelectionManager).clear()
                (second as FileSystemBrowserViewModel).refresh()
                return Unit
            }
            7 -> {
                // Takes the folder path or the video path of each selected item. Converting to a
                // set and back drops duplicates but keeps first-seen order, so [a, b, a] becomes
                // [a, b].
                val items = first as ArrayList<FileSystemItem>
                val context = second as Context
                val paths = items.map { item ->
                    when (item) {
                        is FileSystemItem.Folder -> item.path
                        is FileSystemItem.VideoFile -> item.video.path
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.toMutableSet().toList()
                // An empty selection copies nothing; otherwise the paths are copied one per line.
                if (paths.isNotEmpty()) {
                    SafeClipboard.copyPlainText(context, "Selected paths", paths.joinToString("\n"), true)
                }
                return Unit
            }
            8 -> {
                (first as SelectionManager).toggle(second as VideoFolder)
                return Unit
            }
            9 -> {
                (first as SelectionManager).clear()
                (second as MediaLibraryViewModel).loadData()
                return Unit
            }
            10 -> {
                (first as SelectionManager).toggle(second as PlaylistVideoItem)
                return Unit
            }
            11 -> {
                (first as SelectionManager).clear()
                (second as VideoListViewModel).refresh()
                return Unit
            }
            12 -> {
                val manager = first as SelectionManager
                val backStack = second as NavBackStack<*>
                // On back, the first press leaves selection mode; only a press with nothing
                // selected pops the navigation stack, through Validate.popSafely.
                if (manager.isInSelectionMode()) {
                    manager.clear()
                } else {
                    Validate.popSafely(backStack)
                }
                return Unit
            }
            13 -> {
                val kind = first as HelpEntryKind
                val state = second as MutableState<HelpEntryKind?>
                // Tapping the expanded entry again collapses it
                state.value = if (state.value != kind) kind else null
                return Unit
            }
            14 -> {
                (second as MutableState<MediaInfoActivityInfoTab>).value = first as MediaInfoActivityInfoTab
                return Unit
            }
            15 -> {
                val model = first as PlayerViewModel
                val context = second as Context
                // The snapshot is saved on the IO dispatcher, off the calling thread. The
                // frame-navigation timer is reset immediately, without waiting for the save to
                // finish.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.saveSnapshot(context)
                }
                model.resetFrameNavigationTimer()
                return Unit
            }
            16 -> {
                val aspect = first as VideoAspect
                val model = second as PlayerViewModel
                // Cycle to the next aspect mode
                when (aspect.ordinal) {
                    // Maps by position in VideoAspect rather than by entry: ordinal 0 goes to Fit,
                    // 1 to Stretch and 2 to Crop. Any further entry would reach the throwing
                    // branch, and the true flag is passed to changeVideoAspect unchanged.
                    0 -> model.changeVideoAspect(VideoAspect.Fit, true)
                    1 -> model.changeVideoAspect(VideoAspect.Stretch, true)
                    2 -> model.changeVideoAspect(VideoAspect.Crop, true)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            17 -> {
                (first as PlayerViewModel).seekBy((second as PlayerPreferences).customSkipDuration.get())
                return Unit
            }
            18 -> {
                val preferences = first as AudioPreferences
                val state = second as State<Float>
                // Multiplies the float by 1000 and rounds to the nearest integer before storing
                // it, so 0.25 becomes 250 and 1.2346 becomes 1235.
                preferences.defaultAudioDelay.set((state.value * 1000.0f).roundToInt())
                return Unit
            }
            19 -> {
                (first as PlayerViewModel).setHdrScreenMode(second as HdrScreenMode)
                return Unit
            }
            20 -> {
                val preferences = first as SubtitlesPreferences
                val state = second as MutableState<Boolean>
                // Turns on the ASS override in both the preference and the given state. It then
                // re-applies the subtitle layout using mpv's live sub-pos, falling back to the
                // stored preference when that read returns null.
                preferences.overrideAssSubs.set(true)
                state.value = true
                val subPos = MPVLib.getPropertyInt("sub-pos")
                applySubtitleLayout(subPos ?: preferences.subPos.get(), true)
                return Unit
            }
            21 -> {
                val preferences = first as DecoderPreferences
                val preset = second as FilterPreset
                // Preferences are written first so the preset persists; the same numbers are then
                // set on mpv so the change shows at once. Sharpness is reset to 0 in both places
                // instead of being taken from the preset.
                preferences.brightnessFilter.set(preset.brightness)
                preferences.saturationFilter.set(preset.saturation)
                preferences.contrastFilter.set(preset.contrast)
                preferences.gammaFilter.set(preset.gamma)
                preferences.hueFilter.set(preset.hue)
                preferences.sharpnessFilter.set(0)
                MPVLib.setPropertyInt("brightness", preset.brightness)
                MPVLib.setPropertyInt("saturation", preset.saturation)
                MPVLib.setPropertyInt("contrast", preset.contrast)
                MPVLib.setPropertyInt("gamma", preset.gamma)
                MPVLib.setPropertyInt("hue", preset.hue)
                MPVLib.setPropertyInt("sharpen", 0)
                return Unit
            }
            22 -> {
                val scope = first as CoroutineScope
                val function = second as () -> Unit
                // Runs the function in a new coroutine on the supplied scope, so it follows that
                // scope's dispatcher and cancellation.
                scope.launch {
                    function()
                }
                return Unit
            }
            23 -> {
                val preferences = first as PlayerPreferences
                val state = second as MutableFloatState
                // Persists the current zoom value from the slider state as the default video zoom.
                preferences.defaultVideoZoom.set(state.floatValue)
                return Unit
            }
            24 -> {
                val context = first as Context
                val url = second as String
                // Opens the given URL with an ACTION_VIEW intent started from the passed context.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return Unit
            }
            25 -> {
                (first as UpdateViewModel).toggleAutoUpdate(!(second as State<Boolean>).value)
                return Unit
            }
            26 -> {
                val launcher = first as ManagedActivityResultLauncher<String, *>
                // Suggests a file name stamped with local time in the pattern yyyyMMdd_HHmmss.
                // Names therefore sort by time, and two exports within the same second get the
                // same suggestion.
                launcher.launch(
                    "mpvrx_settings_" +
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".xml"
                )
                return Unit
            }
            27 -> {
                val preferences = first as DecoderPreferences
                val state = second as MutableState<Boolean>
                // Enables gpu-next and disables Anime4K in one step, then sets the given flag to
                // false.
                preferences.gpuNext.set(true)
                preferences.enableAnime4K.set(false)
                state.value = false
                return Unit
            }
            28 -> {
                val preferences = first as FoldersPreferences
                val state = second as MutableState<Boolean>
                // Empties the whole blacklist at once, not one entry, and then sets the given flag
                // to false.
                preferences.blacklistedFolders.set(emptySet())
                state.value = false
                return Unit
            }
            else -> {
                // Any id not matched above lands here, including negative ones, and opens the
                // library's url.
                val context = first as Context
                val library = second as OpenSourceLibrary
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(library.url)))
                return Unit
            }
        }
    }
}
