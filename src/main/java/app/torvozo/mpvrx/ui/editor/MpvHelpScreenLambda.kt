/*
 * Runs one of many single-argument callbacks, picked by an integer case number. Each instance
 * holds a case number and two values; invoke casts those values and its own argument to the types
 * that case needs, then acts on them. The cases build Compose list rows, run SQL reads and writes
 * on a SQLiteConnection, attach lifecycle observers, and write preferences that are also pushed to
 * mpv through MPVLib. Nothing is checked when an instance is built, so a wrong type in arg0, arg1
 * or the argument only fails with a ClassCastException when invoke runs. Any case number above 28
 * or below 0 takes the final pan-and-zoom branch.
 */
package app.torvozo.mpvrx.ui.editor

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import app.torvozo.mpvrx.database.dao.RecentlyPlayedDao_Impl
import app.torvozo.mpvrx.database.dao.VideoMetadataDao_Impl
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.AudioChannels
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitleJustification
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorViewModel
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserViewModel
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryViewModel
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreen
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistDetailViewModel
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoListViewModel
import app.torvozo.mpvrx.ui.player.DebandSettings
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.VideoFilters
import app.torvozo.mpvrx.ui.player.controls.`PlayerPanelsKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubColorType
import app.torvozo.mpvrx.utils.media.MediaUtils

import dev.vivvvek.seeker.Segment

import `is`.xyz.mpv.MPVLib

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single-argument callbacks shared by several screens: [classId] selects the behaviour,
 * [arg0] and [arg1] hold the captured values.
 */
class `MpvHelpScreen$$ExternalSyntheticLambda15`(
    private val classId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
) : (Any?) -> Any? {
    /**
     * Selects case 26 and swaps the parameter order so the state lands in arg0 and the preferences
     * in arg1, which is where case 26 reads them.
     */
    constructor(
      preferences: AudioPreferences,
      state: State<*>
    ) : this(26, state, preferences)

  /**
   * Returns Unit for every case except 2, which returns the list of rows it read, and the
   * lifecycle cases, which return the DisposableEffectResult from onDispose.
   */
  override fun invoke(value: Any?): Any? {
    when (classId) {
      0 -> {
        // Each pair is an optional category header plus the help entries shown under it.
        val allCategories = arg0 as State<List<Pair<HelpCategory?, List<HelpEntry>>>>
        val context = arg1 as Context
        val lazyListScope = value as LazyListScope
        val categories = allCategories.value
        for ((category, feedback) in categories) {
          if (category != null) {
            // Entries without a category get no header row. Lazy list keys must be unique across
            // the whole list, so headers carry a prefix to keep them apart from entry ids.
            lazyListScope.item(key = "header:" + category.name) {
              CategoryTile(category = category,
                  modifier = Modifier
                      .padding(top = 12.dp)
                      .fillMaxWidth())
            }
          }

          // Rows are keyed by entry id, so two entries with the same id anywhere in the list would
          // break the lazy list.
          lazyListScope.items(
              count = feedback.size,
              key = { index -> feedback[index].id },
              contentType = HelpItemKey(feedback),
          ) { index ->
            Box(
                modifier = Modifier.animateItem(
                    fadeInSpec = null,
                    placementSpec = spring(stiffness = Spring.StiffnessMediumLow)
                ),
            ) { MpvHelpEntryItem(feedback, context, index) }
          }
        }
        return Unit
      }
      1 -> {
        val this_ = arg0 as RecentlyPlayedDao_Impl
        val entity = arg1 as RecentlyPlayedEntity
        val _connection = value as SQLiteConnection
        // Inserts one entity through the DAO's insert adapter on the connection the caller
        // supplies. Transaction handling is up to that caller.
        this_.__insertAdapterOfRecentlyPlayedEntity.insert(_connection, entity)
        return Unit
      }
      2 -> {
        val _sql = arg0 as String
        val paths = arg1 as ArrayList<*>
        val _connection = value as SQLiteConnection
        val _stmt = _connection.prepare(_sql)
        try {
          // SQLite bind indexes start at 1, so the n-th path fills placeholder n. The SQL must
          // hold exactly as many placeholders as there are paths.
          var _argIndex = 1
          for (_item in paths) {
            _stmt.bindText(_argIndex, _item as String)
            _argIndex++
          }
          // Columns are looked up by name, so their order in the SQL does not matter. A missing
          // column throws before any row is read.
          val _columnIndexOfPath = getColumnIndexOrThrow(_stmt, "path")
          val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
          val _columnIndexOfDateModified = getColumnIndexOrThrow(_stmt, "dateModified")
          val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
          val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
          val _columnIndexOfFps = getColumnIndexOrThrow(_stmt, "fps")
          val _columnIndexOfHasEmbeddedSubtitles =
              getColumnIndexOrThrow(_stmt, "hasEmbeddedSubtitles")
          val _columnIndexOfSubtitleCodec = getColumnIndexOrThrow(_stmt, "subtitleCodec")
          val _columnIndexOfLastScanned = getColumnIndexOrThrow(_stmt, "lastScanned")
          val _result = mutableListOf<VideoMetadataEntity>()
          // Each step moves to the next result row and returns false after the last one. With no
          // matching rows the method returns an empty list.
          while (_stmt.step()) {
            val _item_1: VideoMetadataEntity
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpSize: Long
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
            val _tmpDateModified: Long
            _tmpDateModified = _stmt.getLong(_columnIndexOfDateModified)
            val _tmpDuration: Long
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpFps: Float
            _tmpFps = _stmt.getDouble(_columnIndexOfFps).toFloat()
            val _tmpHasEmbeddedSubtitles: Boolean
            val _tmp: Int
            // The flag is stored as an integer, and any non-zero value reads as true.
            _tmp = _stmt.getLong(_columnIndexOfHasEmbeddedSubtitles).toInt()
            _tmpHasEmbeddedSubtitles = _tmp != 0
            val _tmpSubtitleCodec: String
            _tmpSubtitleCodec = _stmt.getText(_columnIndexOfSubtitleCodec)
            val _tmpLastScanned: Long
            _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned)
            _item_1 = VideoMetadataEntity(_tmpPath, _tmpSize, _tmpDateModified, _tmpDuration,
                _tmpWidth, _tmpHeight, _tmpFps, _tmpHasEmbeddedSubtitles, _tmpSubtitleCodec,
                _tmpLastScanned)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Runs on both normal return and exception, so the prepared statement is always closed.
          _stmt.close()
        }
      }
      3 -> {
        val this_ = arg0 as VideoMetadataDao_Impl
        val entities = arg1 as List<VideoMetadataEntity>
        val _connection = value as SQLiteConnection
        // Inserts the whole list through the same adapter that case 4 uses for a single entity.
        this_.__insertAdapterOfVideoMetadataEntity.insert(_connection, entities)
        return Unit
      }
      4 -> {
        val this_ = arg0 as VideoMetadataDao_Impl
        val entity = arg1 as VideoMetadataEntity
        val _connection = value as SQLiteConnection
        this_.__insertAdapterOfVideoMetadataEntity.insert(_connection, entity)
        return Unit
      }
      5 -> {
        val _sql = arg0 as String
        val paths = arg1 as List<String>
        val _connection = value as SQLiteConnection
        // Binds every path in order and then steps once. That runs a statement that returns no
        // rows. The result of step is ignored.
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          for (_item in paths) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      6 -> {
        val _key = arg0 as String
        val values = arg1 as Set<String>
        val editor = value as SharedPreferences.Editor
        // Only puts the value into the editor. The caller must still apply or commit it.
        editor.putStringSet(_key, values)
        return Unit
      }
      7 -> {
        val onConnectionClick = arg0 as (NetworkConnection, Boolean) -> Unit
        val connection = arg1 as NetworkConnection
        val isTlsAdaptiveFailur = value as Boolean
        // Passes the connection and the boolean flag on to the stored click handler unchanged.
        onConnectionClick(connection, isTlsAdaptiveFailur)
        return Unit
      }
      8 -> {
        val viewModel = arg0 as VideoCompressorViewModel
        val context = arg1 as Context
        val uri = value as Uri?
        if (uri != null) {
          val state = viewModel.uiState.value
          state.compressedUri?.let { compressedUri ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                  try {
                      context.contentResolver.openInputStream(compressedUri)?.use { input ->
                          context.contentResolver.openOutputStream(uri, "rwt")?.use { output ->
                              input.copyTo(output)
                              output.flush()
                          }
                      }
                  } catch (e: Exception) {
                      // Any exception during opening or copying becomes an export error message on
                      // the view model instead of crashing the coroutine.
                      viewModel.setExportError("Failed to export video: ${e.message}")
                  }
              }
          }
        }
        return Unit
      }
      9 -> {
        val setAnimKeyframe = arg0 as (Float) -> Unit
        val keyframeAnim = arg1 as MutableFloatState
        val newValue = value as Float
        // Writes the state before calling the callback, so the callback sees the new value already
        // stored.
        keyframeAnim.floatValue = newValue
        setAnimKeyframe(newValue)
        return Unit
      }
      10 -> {
        val lifecycleOwner = arg0 as LifecycleOwner
        val viewModel = arg1 as FileSystemBrowserViewModel
        val disposableEffectScope = value as DisposableEffectScope
        // Storage mount resolving is turned off on ON_PAUSE and back on at ON_RESUME. Every other
        // lifecycle event is ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.setStorageMountResolveEnabled(false)
                Lifecycle.Event.ON_RESUME -> viewModel.setStorageMountResolveEnabled(true)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a lifecycle from keeping a disposed composition's
        // view model callbacks alive.
        return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      11 -> {
        val lifecycleOwner = arg0 as LifecycleOwner
        val viewModel = arg1 as FolderListViewModel
        val disposableEffectScope = value as DisposableEffectScope
        // Follows the same pause/resume pattern as case 10, but for the folder list view model.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.setStorageMountResolveEnabled(false)
                Lifecycle.Event.ON_RESUME -> viewModel.setStorageMountResolveEnabled(true)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      12 -> {
        val scope = arg0 as CoroutineScope
        val foldersPreferences = arg1 as FoldersPreferences
        val folder = value as VideoFolder
        scope.launch {
            val path = folder.bucketId
            // Adds the folder's bucketId to the blacklist. The set keeps each path only once, so
            // blacklisting the same folder twice has no extra effect.
            foldersPreferences.blacklistedPaths.update { paths ->
                (paths + path).toSet()
            }
        }
        return Unit
      }
      13 -> {
        val lifecycleOwner = arg0 as LifecycleOwner
        val viewModel = arg1 as MediaLibraryViewModel
        val disposableEffectScope = value as DisposableEffectScope
        // Follows the same pause/resume toggle as case 10, here for the media library.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.setStorageMountResolveEnabled(false)
                Lifecycle.Event.ON_RESUME -> viewModel.setStorageMountResolveEnabled(true)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      14 -> {
        val backStack = arg0 as NavBackStack<NavKey>
        val parent = arg1 as NetworkBrowserScreen
        val file = value as NetworkFile
        // Pushes a new screen for the same connection id and name with the file's path. Going back
        // pops it and returns to the parent screen.
        backStack.add(
            NetworkBrowserScreen(
                connectionId = parent.connectionId,
                connectionName = parent.connectionName,
                path = file.path
            )
        )
        return Unit
      }
      15 -> {
        val scope = arg0 as CoroutineScope
        val viewModel = arg1 as PlaylistDetailViewModel
        val item = value as PlaylistVideoItem
        // Removal is launched in the given scope, so it stops if that scope is cancelled.
        scope.launch { viewModel.removeVideoFromPlaylist(item.videoId) }
        return Unit
      }
      16 -> {
        val annotatedString = arg0 as AnnotatedString
        val uriHandler = arg1 as AndroidUriHandler
        val offset = value as Int
        // A start and end of the tapped offset match only annotations that cover that character.
        // When several URL annotations overlap, the first one opens, and a tap outside any link
        // does nothing.
        annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()?.let { annotation
          -> uriHandler.openUri(annotation.item) }
        return Unit
      }
      17 -> {
        val selectionManager = arg0 as SelectionManager
        val context = arg1 as Context
        val video = value as Video
        // In selection mode a tap toggles the video instead of playing it.
        if (selectionManager.isInSelectionMode) {
            selectionManager.toggle(video)
        } else {
            MediaUtils.playFile(video, context, "video_list")
        }
        return Unit
      }
      18 -> {
        val lifecycleOwner = arg0 as LifecycleOwner
        val viewModel = arg1 as VideoListViewModel
        val disposableEffectScope = value as DisposableEffectScope
        // Follows the same pause/resume toggle as case 10, here for the video list.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.setStorageMountResolveEnabled(false)
                Lifecycle.Event.ON_RESUME -> viewModel.setStorageMountResolveEnabled(true)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
      }
      19 -> {
        val onSegmentIndexChanged = arg0 as (Int) -> Unit
        val segments = arg1 as ImmutableList<Segment>
        val segment = value as Segment
        // indexOf returns -1 when the segment is not in the list, and that -1 is passed on
        // unchanged.
        onSegmentIndexChanged(segments.indexOf(segment))
        return Unit
      }
      20 -> {
        val lastFrame = arg0 as Ref.LongRef
        val keyframeAnim = arg1 as MutableFloatState
        val frameTimeMillis = value as Long
        // Advance 10 units per second since the previous frame and wrap at 80.
        keyframeAnim.floatValue =
            (frameTimeMillis - lastFrame.element) / 1000f * 10f + keyframeAnim.floatValue
        keyframeAnim.floatValue = keyframeAnim.floatValue % 80f
        // The frame time is stored so that the next frame measures only its own elapsed time.
        lastFrame.element = frameTimeMillis
        return Unit
      }
      21 -> {
        val type = arg0 as SubColorType
        val openedMenu = arg1 as MutableState<SubColorType?>
        // Stores the chosen colour type as the open menu. A null value elsewhere means no menu is
        // open.
        openedMenu.value = type
        return Unit
      }
      22 -> {
        val subtitlesPreferences = arg0 as SubtitlesPreferences
        val justification = arg1 as SubtitleJustification
        val checked = value as Boolean
        // The ASS justify flag follows the checkbox directly. When unchecked, both the saved
        // preference and both subtitle tracks fall back to Auto.
        MPVLib.setPropertyBoolean("sub-ass-justify", checked)
        if (checked) {
            subtitlesPreferences.justification.set(justification)
            // The chosen justification is applied to both the primary and the secondary subtitle
            // tracks.
            MPVLib.setPropertyString("sub-justify", justification.value)
            MPVLib.setPropertyString("secondary-sub-justify", justification.value)
        } else {
            subtitlesPreferences.justification.set(SubtitleJustification.Auto)
            MPVLib.setPropertyString("sub-justify", SubtitleJustification.Auto.value)
            MPVLib.setPropertyString("secondary-sub-justify", SubtitleJustification.Auto.value)
        }
        return Unit
      }
      23 -> {
        val preference = arg0 as DecoderPreferences
        val debanding = arg1 as Debanding
        // The preference is saved first, then mpv is set up so that only one debanding path is
        // active.
        preference.debanding.set(debanding)
        when (debanding) {
            Debanding.None -> {
                // Turns off mpv's own deband option and removes the filter labelled @deband, if
                // one is present.
                MPVLib.setOptionString("deband", "no")
                MPVLib.command("vf", "remove", "@deband")
            }
            Debanding.CPU -> {
                MPVLib.setOptionString("deband", "no")
                // Uses a gradfun video filter with radius 12 under the @deband label, so None and
                // GPU can later remove it by that label.
                MPVLib.command("vf", "add", "@deband:gradfun=radius=12")
            }
            Debanding.GPU -> {
                // Turns on mpv's deband option and removes the CPU filter so the two do not both
                // run.
                MPVLib.setOptionString("deband", "yes")
                MPVLib.command("vf", "remove", "@deband")
            }
        }
        return Unit
      }
      24 -> {
        val prop = arg0 as DebandSettings
        val pref = arg1 as DecoderPreferences
        val newValue = value as Int
        // Saves the value to the preference that the setting maps to, then sets the matching mpv
        // integer property to the same value.
        prop.preference(pref).set(newValue)
        MPVLib.setPropertyInt(prop.mpvProperty, newValue)
        return Unit
      }
      25 -> {
        val prop = arg0 as VideoFilters
        val pref = arg1 as DecoderPreferences
        val newValue = value as Int
        // Works like case 24, but for video filter settings.
        prop.preference(pref).set(newValue)
        MPVLib.setPropertyInt(prop.mpvProperty, newValue)
        return Unit
      }
      26 -> {
        val activeChannels = arg0 as State<Set<AudioChannels>>
        val preferences = arg1 as AudioPreferences
        val lazyListScope = value as LazyListScope
        val channelOptions = AudioChannels.entries
        // One checkbox row is built for every AudioChannels entry.
        lazyListScope.items(channelOptions) { channel ->
            CheckboxItem(
                label = stringResource(channel.label),
                checked = channel in activeChannels.value,
                onCheckedChange = {
                    preferences.defaultChannels.set(channel)
                },
                enabled = channel !in activeChannels.value,
            )
        }
        return Unit
      }
      27 -> {
        val selectedDecoder = arg0 as Decoder
        val onSelectionChange = arg1 as (Decoder) -> Unit
        val lazyListScope = value as LazyListScope
        // Auto is left out of the list, so only the explicit decoders appear as radio rows.
        val decoderOptions = Decoder.entries - Decoder.Auto
        lazyListScope.items(decoderOptions) { decoder ->
            RadioItem(
                label = decoder.nameRes(),
                selected = decoder == selectedDecoder,
                onClick = {
                    onSelectionChange(decoder)
                },
            )
        }
        return Unit
      }
      28 -> {
        val preset = arg0 as State<*>
        val preferences = arg1 as AdvancedPreferences
        val lazyListScope = value as LazyListScope
        // Exactly seven rows are built, with indexes 0 to 6 passed to the statistics page chip body.
        lazyListScope.items(count = 7) { index -> `PlayerPanelsKt$$ExternalSyntheticLambda2`(1, preset, preferences)(this, index, currentComposer, 0) }
        return Unit
      }
      else -> {
        // Reached by case 29 and by any case number with no branch of its own.
        val playerPreferences = arg0 as PlayerPreferences
        val player = arg1 as () -> Unit
        val panEnabled = value as Boolean
        // The pan-and-zoom preference is always saved first. The stored player action runs only
        // when the feature is turned off.
        playerPreferences.panAndZoomEnabled.set(panEnabled)
        if (!panEnabled) player()
        return Unit
      }
    }
  }
}
