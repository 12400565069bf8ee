/*
 * Shows the player's bottom sheets. PlayerSheetsHost collects the view model's flows and
 * preferences into plain values and callbacks, then passes them to PlayerSheetsLambda21 in the
 * same order as PlayerSheets' parameters. PlayerSheets picks one sheet composable for each Sheets
 * value, and several sheets read more flows from the view model directly. User actions go back as
 * view-model calls, mpv property writes through MPVLib, or preference writes. Every sheet gets
 * onDismissRequest, and PlayerSheet calls it when the sheet is closed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.derivedStateOf
import `is`.xyz.mpv.MPVLib
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.preferences.preference.collectAsState as collectPreference
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListDeferredContent
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreenLambda13
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda46`
import app.torvozo.mpvrx.ui.preferences.PreferencesScreenKtExternalSyntheticLambda1
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenLambda38
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda0
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.Decoder
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.Sheets
import app.torvozo.mpvrx.ui.player.TrackNode
import app.torvozo.mpvrx.ui.player.addSubtitle
import androidx.compose.animation.AnimatedVisibility
import app.torvozo.mpvrx.ui.browser.cards.FolderCardSlotLambda
import app.torvozo.mpvrx.ui.player.AmbientVisualMode
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetContent
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetSliders
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientState
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AspectRatio
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`ChaptersSheetKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.`AudioTracksSheetKt$AudioTracksSheet$1$1$2$1$1$1$1`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AddTrackRow
import app.torvozo.mpvrx.ui.player.controls.components.sheets.OnlineSubtitleSearchFoundLambda
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlayerSheet
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistSheetLambda12
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.player.controls.components.sheets.SectionHeader
import app.torvozo.mpvrx.ui.player.controls.components.sheets.SubtitleItem
import app.torvozo.mpvrx.ui.player.controls.components.sheets.SubtitlesSheetBody
import app.torvozo.mpvrx.ui.player.controls.components.sheets.playbackSpeedPresetItems
import app.torvozo.mpvrx.ui.player.controls.components.sheets.toFixed
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale

/**
 * Twelve built-in speeds from 0.25 to 4. This is the same range as the speed slider. They are
 * handed to playbackSpeedPresetItems together with the user's parsed presets.
 */
private val DEFAULT_SPEED_PRESETS = listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f, 2.5f, 3f, 3.5f, 4f)

/**
 * Ready-made ratios, each stored as width divided by height (16:9 is about 1.778). The third flag
 * is false here and true for the custom ratios built in AspectRatioSheet. "Default" uses -1.0, the
 * value AspectRatioSheet treats as current when mpv has no aspect override, so that row is the
 * current one until a ratio is chosen.
 */
private val ASPECT_RATIOS = listOf(
  AspectRatio("Default", -1.0, false),
  AspectRatio("16:9", 16.0 / 9.0, false),
  AspectRatio("4:3", 4.0 / 3.0, false),
  AspectRatio("21:9", 21.0 / 9.0, false),
  AspectRatio("2.35:1", 2.35, false),
  AspectRatio("1.85:1", 1.85, false),
  AspectRatio("1:1", 1.0, false),
  AspectRatio("9:16", 9.0 / 16.0, false),
)

/** Collects what the sheets show from [viewModel] and shows the sheet [sheetShown]. */
@Composable
fun PlayerSheetsHost(sheetShown: Sheets, viewModel: PlayerViewModel, onOpenSheet: (Sheets) -> Unit) {
  // Returning before any collectAsState means no flow is collected while no sheet is open. It also
  // means the Sheets.None branch in PlayerSheets is never reached from here.
  if (sheetShown == Sheets.None) return
  // Each collectAsState subscribes for as long as a sheet is shown, and any new value recomposes
  // the whole host.
  val subtitles by viewModel.subtitleTracks.collectAsState()
  val audioTracks by viewModel.audioTracks.collectAsState()
  val chapters by viewModel.chapters.collectAsState()
  val position by viewModel.precisePosition.collectAsState()
  val decoder by viewModel.currentDecoder.collectAsState()
  val speed by viewModel.playbackSpeed.collectAsState()
  val presetStrings by viewModel.playerPreferences.speedPresets.collectPreference()
  // Presets are stored as strings. Entries that are not numbers are dropped and the rest are
  // sorted ascending, so ["2", "abc", "0.5"] becomes [0.5, 2.0]. The result is recomputed only
  // when the stored strings change.
  val presets = remember(presetStrings) { presetStrings.mapNotNull { it.toFloatOrNull() }.sorted() }
  // Takes the last chapter whose start is at or before the playback position. With starts 0, 60
  // and 120 and a position of 90, that is the chapter starting at 60. With no chapters, or a
  // position before the first start, an empty Segment at 0 is used.
  val currentChapter = chapters.lastOrNull { it.start <= position } ?: Segment("", 0f)
  // setSheet is called with Sheets.None for both onCloseForPanel and onDismissRequest, so every
  // way of closing a sheet goes through it. setPanel is passed for both onOpenSubtitlePanel and
  // onOpenPanel.
  val setSheet = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 3)
  val setPanel = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 4)
  // Built once per composition and passed on as onAddSpeedPreset. The make-default and
  // remove-preset callbacks instead build their PlayerControlsExternalSyntheticLambda2 when they
  // are called, with codes 2 and 1.
  val speedSetter = PlayerControlsExternalSyntheticLambda2(viewModel.playerPreferences, 0)
  // The first commit's restart of PlayerSheets runs the call.
  PlayerSheetsLambda21(
    sheetShown, viewModel,
    subtitles.toImmutableList(),
    { viewModel.addSubtitle(it as Uri, true, false) },
    { viewModel.selectSub(it as Int) },
    { viewModel.removeSubtitle(it as Int) },
    setPanel,
    audioTracks.toImmutableList(),
    { viewModel.addAudio(it as Uri) },
    { viewModel.selectAudio(it as Int) },
    currentChapter,
    chapters.toImmutableList(),
    `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 5),
    decoder,
    { viewModel.updateDecoder(it as Decoder) },
    speed,
    presets,
    { MPVLib.setPropertyFloat("speed", it as Float) },
    { PlayerControlsExternalSyntheticLambda2(viewModel.playerPreferences, 2)(it) },
    { speedSetter(it) },
    { viewModel.playerPreferences.speedPresets.delete() },
    { PlayerControlsExternalSyntheticLambda2(viewModel.playerPreferences, 1)(it) },
    { setSheet(Sheets.None) },
    viewModel.statisticsPage.collectAsState().value,
    { viewModel.advancedPreferences.enabledStatisticsPage.set(it as Int) },
    setPanel,
    setSheet,
    { setSheet(Sheets.None) },
    0,
  )(currentComposer, 0)
}

/**
 * The sheet [sheetShown] (nothing for Sheets.None): subtitle and audio tracks, chapters,
 * decoders, speed, more options, zoom, aspect ratios, playlist, ambience, frame navigation and
 * online subtitles. Every sheet closes with [onDismissRequest].
 */
@Composable
fun PlayerSheets(
  sheetShown: Sheets,
  viewModel: PlayerViewModel,
  subtitles: ImmutableList<*>,
  onAddSubtitle: (Uri) -> Unit,
  onSelectSubtitle: (Int) -> Unit,
  onRemoveSubtitle: (Int) -> Unit,
  onOpenSubtitlePanel: (Panels) -> Unit,
  audioTracks: ImmutableList<*>,
  onAddAudio: (Uri) -> Unit,
  onSelectAudio: (Int) -> Unit,
  currentChapter: Segment,
  chapters: ImmutableList<*>,
  onSeekToChapter: (Int) -> Unit,
  decoder: Decoder,
  onUpdateDecoder: (Decoder) -> Unit,
  speed: Float,
  speedPresets: List<*>,
  onSpeedChange: (Float) -> Unit,
  onMakeDefaultSpeed: (Float) -> Unit,
  onAddSpeedPreset: (Float) -> Unit,
  onResetSpeedPresets: () -> Unit,
  onRemoveSpeedPreset: (Float) -> Unit,
  onCloseForPanel: () -> Unit,
  statisticsPage: Int,
  onStatisticsPageChange: (Int) -> Unit,
  onOpenPanel: (Panels) -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // The lists arrive star-typed. Each branch narrows them with filterIsInstance, which drops
  // elements of any other type instead of failing a cast.
  when (sheetShown) {
    Sheets.None -> {}
    // Besides the track callbacks, this sheet gets the subtitle-panel opener and onOpenSheet,
    // which its edit, delete and share actions use.
    Sheets.SubtitleTracks -> SubtitlesSheet(
      viewModel, subtitles.filterIsInstance<TrackNode>(), onAddSubtitle, onSelectSubtitle, onRemoveSubtitle,
      onOpenSubtitlePanel, onOpenSheet, onDismissRequest,
    )
    // Audio tracks get onOpenPanel so the sheet's delay icon can open the audio delay panel.
    Sheets.AudioTracks -> AudioTracksSheet(audioTracks.filterIsInstance<TrackNode>(), onAddAudio, onSelectAudio, onOpenPanel, onDismissRequest)
    // currentChapter is the one the host derived from the position; the sheet uses it to mark the
    // current row.
    Sheets.Chapters -> ChaptersSheet(chapters.filterIsInstance<Segment>(), currentChapter, onSeekToChapter, onDismissRequest)
    Sheets.Decoders -> DecodersSheet(decoder, onUpdateDecoder, onDismissRequest)
    // Only Float entries of speedPresets reach the sheet, and they keep the ascending order the
    // host gave them.
    Sheets.PlaybackSpeed -> PlaybackSpeedSheet(
      speed, speedPresets.filterIsInstance<Float>(), onSpeedChange, onMakeDefaultSpeed, onAddSpeedPreset,
      onResetSpeedPresets, onRemoveSpeedPreset, onDismissRequest,
    )
    // This sheet reads its own flows from the view model and reaches other sheets and panels
    // through onOpenPanel and onOpenSheet.
    Sheets.More -> MoreSheet(viewModel, onOpenPanel, onOpenSheet, onDismissRequest)
    // The first commit's restart of the zoom sheet, with its reset action.
    Sheets.VideoZoom -> FolderListDeferredContent(
      viewModel.videoZoom.collectAsState().value, { zoom: Float -> viewModel.setVideoZoom(zoom) }, onDismissRequest,
      PlayerControlsZoomAmbientAction({}, viewModel, 0), Modifier, 0,
    )(currentComposer, 0)
    // This sheet reads its preferences and the mpv override itself and needs only the view model.
    Sheets.AspectRatios -> AspectRatioSheet(viewModel, onDismissRequest)
    // Playlist state is collected here, inside the branch, so it is subscribed only while this
    // sheet is open.
    Sheets.Playlist -> {
      // indexOfFirst gives -1 when no item is playing. Any repeat mode other than OFF is passed on
      // as true.
      val items by viewModel.playlistItems.collectAsState()
      val shuffled by viewModel.shuffleEnabled.collectAsState()
      PlaylistSheetLambda12(
        items.toImmutableList(), onDismissRequest, `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 7),
        items.indexOfFirst { it.isPlaying }, shuffled, viewModel.playerPreferences,
        viewModel.repeatMode.collectAsState().value != app.torvozo.mpvrx.ui.player.RepeatMode.OFF, 0f, Modifier, 0,
      )(currentComposer, 0)
    }
    // This branch builds its content inline inside PlayerSheet rather than calling a single sheet
    // composable.
    Sheets.AmbientConfig -> {
      // Keyed on the view model, so the same AmbientState survives recompositions and is rebuilt
      // only for a different view model.
      val ambientState = remember(viewModel) { AmbientState(viewModel, viewModel.playerPreferences) }
      // Kept as State objects rather than delegated values, so the derivedStateOf readers below
      // read .value lazily. Each slider then recomposes only when its own field changes.
      val mode = viewModel.ambientVisualMode.collectAsState()
      val glow = viewModel.ambientParams.collectAsState()
      val extend = viewModel.frameExtendParams.collectAsState()
      PlayerSheet(onDismissRequest) {
        // The mode's own sliders (the first commit's bodies) come first: the content below scrolls in the rest of the sheet.
        AnimatedVisibility(mode.value == AmbientVisualMode.GLOW) {
          // Index 0 of the glow sliders, fed saturation and colour shift. AnimatedVisibility
          // animates it in and out when the mode changes to or from GLOW.
          AmbientSheetSliders(viewModel, remember { derivedStateOf { glow.value.saturation } }, remember { derivedStateOf { glow.value.colorShift } }, 0)
        }
        AnimatedVisibility(mode.value == AmbientVisualMode.GLOW) {
          // Index 1 of the glow sliders, fed overlay intensity and edge feather. It appears and
          // disappears together with index 0.
          AmbientSheetSliders(viewModel, remember { derivedStateOf { glow.value.overlayIntensity } }, remember { derivedStateOf { glow.value.edgeFeather } }, 1)
        }
        // The frame-extend controls use a plain if, so they appear and vanish without animation.
        // They receive the column scope of PlayerSheet as this.
        if (mode.value == AmbientVisualMode.FRAME_EXTEND) {
          // Each remembered derivedStateOf wraps one field read; it is created once and then
          // follows the collected state.
          FolderCardSlotLambda(
            viewModel, remember { derivedStateOf { extend.value.top } }, remember { derivedStateOf { extend.value.bottom } },
            remember { derivedStateOf { extend.value.left } }, remember { derivedStateOf { glow.value.scaleY } }, remember { derivedStateOf { extend.value.right } },
          )(this, currentComposer, 0)
        }
        // The shared ambient content comes last, after whichever mode sliders are visible.
        AmbientSheetContent(ambientState, mode, viewModel, false, false, false, false)
      }
    }
    // Frame navigation reads its frame counters from the view model itself.
    Sheets.FrameNavigation -> FrameNavigationSheet(viewModel, onDismissRequest)
    // Online search gets only the view model and the dismiss callback and collects the rest of its
    // state itself.
    Sheets.OnlineSubtitleSearch -> OnlineSubtitlesSheet(viewModel, onDismissRequest)
  }
}

/**
 * Lists subtitle tracks grouped as embedded or external, with add, select, remove, translate and
 * generate actions. A translation language picker is shown below the list while showLanguagePicker
 * holds a track.
 */
@Composable
private fun SubtitlesSheet(
  viewModel: PlayerViewModel,
  tracks: List<TrackNode>,
  onAddSubtitle: (Uri) -> Unit,
  onSelectSubtitle: (Int) -> Unit,
  onRemoveSubtitle: (Int) -> Unit,
  onOpenSubtitlePanel: (Panels) -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // The result Uri is null when the picker is cancelled, and that case is ignored. Only a non-null
  // Uri reaches onAddSubtitle.
  val launcher = rememberLauncherForActivityResult(OpenDocumentTreeContract(2) as ActivityResultContract<Array<String>, Uri?>) { uri -> if (uri != null) onAddSubtitle(uri) }
  // selected is a pair of track ids. A track counts as selected when it matches either slot, so
  // two subtitles can be marked at once.
  val selected by viewModel.selectedSubtitles.collectAsState()
  val translating by viewModel.isTranslatingSub.collectAsState()
  val generating by viewModel.isGeneratingSubtitles.collectAsState()
  val translatingTrackId by viewModel.translatingTrackId.collectAsState()
  val translationProgress by viewModel.translationProgress.collectAsState()
  val translationStatus by viewModel.translationStatus.collectAsState()
  val generationProgress by viewModel.subtitleGenerationProgress.collectAsState()
  val generationStatus by viewModel.subtitleGenerationStatus.collectAsState()
  // aiEnabled is passed as isOnlineProvider, and translationEnabled gates translation in the body.
  val aiEnabled by viewModel.aiPreferences.enabled.collectPreference()
  // The translation card of the AI settings: its switch and its languages (codes joined by commas).
  val translationEnabled by viewModel.aiPreferences.subtitleTranslationEnabled.collectPreference()
  val languages by viewModel.aiPreferences.autoTranslateLanguages.collectPreference()
  // Trims each comma-separated code and drops blanks, so "en, fr,,de " becomes [en, fr, de]. An
  // empty setting splits to one blank entry, which is filtered out and leaves an empty list.
  val languageList = remember(languages) { languages.split(',').map { it.trim() }.filter { it.isNotEmpty() } }
  // Maps language codes to display names. Every lookup here falls back to the code itself when the
  // map has no entry.
  val names = app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenKt.allLanguages as Map<String, String>
  // Null hides the picker. The body sets it to a track to open the picker for that track, and
  // tapping a language sets it back to null.
  val showLanguagePicker = remember { mutableStateOf<TrackNode?>(null) }
  // partition treats only external == true as external, so tracks with null count as embedded. For
  // one embedded track A and one external track B, the list is Embedded header, A, Divider,
  // External header, B.
  val items = remember(tracks) {
    val (external, internal) = tracks.partition { it.external == true }
    buildList {
      if (internal.isNotEmpty()) {
        add(SubtitleItem.Header("Embedded"))
        internal.forEach { add(SubtitleItem.Track(it)) }
      }
      // The divider is added only when both groups have tracks; with one group, only its header
      // and rows appear.
      if (internal.isNotEmpty() && external.isNotEmpty()) add(SubtitleItem.Divider)
      if (external.isNotEmpty()) {
        add(SubtitleItem.Header("External"))
        external.forEach { add(SubtitleItem.Track(it)) }
      }
    }.toImmutableList()
  }
  // Made from onOpenSubtitlePanel with code 0. onEdit calls it after onDismissRequest, so the
  // sheet closes before the panel opens.
  val select = PlayerSheetsLambda26(onOpenSubtitlePanel as (Any?) -> Unit, 0)
  PlayerSheet(onDismissRequest) {
    // SubtitlesSheetBody returns a composable, and the trailing () runs it at once inside the
    // sheet's content.
    SubtitlesSheetBody(
      onAddExternalText = PlayerSheetsLambda24(launcher, remember { mutableStateOf(false) }),
      showAddExternal = true,
      showTranslating = translating,
      showGenerating = generating,
      tracks = items,
      isSubtitleSelected = { id -> selected.first == id || selected.second == id },
      onToggleSubtitle = { onSelectSubtitle(it.id) },
      onRemoveSubtitle = { onRemoveSubtitle(it.id) },
      translationEnabled = translationEnabled,
      isOnlineProvider = aiEnabled,
      configuredLanguages = languageList,
      codeToName = names,
      onTranslateSubtitle = { track, language -> PlayerSheetsLambda19(viewModel, 1)(track, language) },
      translatingTrackId = translatingTrackId,
      onEdit = {
        onDismissRequest()
        select()
      },
      pickerAvailable = true,
      onPick = { app.torvozo.mpvrx.ui.player.PlayerViewModelExternalSyntheticLambda0(viewModel, 9)() },
      onDelete = {
        onDismissRequest()
        PlayerSheetsLambda26(onOpenSubtitlePanel as (Any?) -> Unit, 1)()
      },
      onShare = PlayerSheetsLambda26(onOpenSheet as (Any?) -> Unit, 2),
      translateProgress = translationProgress,
      translatingText = translationStatus,
      translatingLanguage = "",
      onCancel = { app.torvozo.mpvrx.ui.player.PlayerViewModelExternalSyntheticLambda0(viewModel, 10)() },
      generatingText = generationStatus,
      generateProgress = generationProgress,
      showLanguagePicker = showLanguagePicker,
    )()
    // The track is read into pickFor before the click handler clears the state, so the translation
    // below still knows which track to translate.
    val pickFor = showLanguagePicker.value
    if (pickFor != null) {
      // The first commit's title of the language picker.
      Box(Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) { ui<@Composable () -> Unit>(AboutScreenLambda0(7))() }
      // One tappable row per configured code, showing the mapped name or, when the map has no
      // entry, the raw code.
      languageList.forEach { code ->
        Text(
          names[code] ?: code,
          Modifier.fillMaxWidth().clickable {
            // Clearing first hides the picker on the next frame. The call after it passes the
            // display name, not the code, as the language.
            showLanguagePicker.value = null
            PlayerSheetsLambda19(viewModel, 1)(pickFor, names[code] ?: code)
          }.padding(horizontal = 24.dp, vertical = 12.dp),
        )
      }
    }
  }
}

/**
 * Lists audio tracks with a radio per track, plus a row to add an external file and a shortcut to
 * the audio delay panel.
 */
@Composable
private fun AudioTracksSheet(
  tracks: List<TrackNode>,
  onAddAudio: (Uri) -> Unit,
  onSelectAudio: (Int) -> Unit,
  onOpenPanel: (Panels) -> Unit,
  onDismissRequest: () -> Unit,
) {
  // A cancelled picker gives null and adds nothing.
  val launcher = rememberLauncherForActivityResult(OpenDocumentTreeContract(2) as ActivityResultContract<Array<String>, Uri?>) { uri -> if (uri != null) onAddAudio(uri) }
  PlayerSheet(onDismissRequest) {
    // The launcher is cast to the wildcard type that PlayerSheetsLambda10 accepts; code 0 selects
    // its action.
    AddTrackRow("Add external audio", PlayerSheetsLambda10(launcher as ManagedActivityResultLauncher<Any?, *>, 0)) {
      // The first commit's delay icon (as the subtitle sheet's), opening the audio delay panel.
      IconButton(onClick = {
        onDismissRequest()
        onOpenPanel(Panels.AudioDelay)
      }, content = ui(`ChaptersSheetKt$$ExternalSyntheticLambda3`(19)))
    }
    // The bottom padding keeps the last track clear of the sheet's lower edge.
    LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
      items(tracks) { track ->
        val onClick = `AudioTracksSheetKt$AudioTracksSheet$1$1$2$1$1$1$1`(onSelectAudio, track, 1)
        // The whole row is clickable, and both the row (code 1) and the radio (code 2) build their
        // action from onSelectAudio and the track.
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
          RadioButton(selected = track.selected, onClick = `AudioTracksSheetKt$AudioTracksSheet$1$1$2$1$1$1$1`(onSelectAudio, track, 2) as () -> Unit)
          // The selected track is shown in bold as well as by its filled radio.
          Text(track.displayName, fontWeight = if (track.selected) FontWeight.Bold else FontWeight.Normal)
        }
      }
    }
  }
}

/**
 * Lists chapters and marks the current one; tapping a row seeks to that chapter.
 */
@Composable
private fun ChaptersSheet(chapters: List<Segment>, current: Segment, onSeekToChapter: (Int) -> Unit, onDismissRequest: () -> Unit) {
  // Seeks first and then dismisses, so the seek is requested before the sheet leaves composition.
  val onClick = { index: Int ->
    onSeekToChapter(index)
    onDismissRequest()
  }
  // The list content comes from the lambda with code 3, fed the chapters, the current chapter and
  // onClick.
  PlayerSheet(onDismissRequest) {
    SectionHeader("Chapters")
    // The first commit's list content: a ChapterTrack per chapter, keyed by its start.
    LazyColumn(
      contentPadding = PaddingValues(bottom = 24.dp),
      content = `AiIntegrationScreen$$ExternalSyntheticLambda46`(chapters.toImmutableList(), current, onClick, 3) as LazyListScope.() -> Unit,
    )
  }
}

/**
 * Shows the decoder choices; the list content is built from code 27, the current decoder and
 * onUpdateDecoder.
 */
@Composable
private fun DecodersSheet(decoder: Decoder, onUpdateDecoder: (Decoder) -> Unit, onDismissRequest: () -> Unit) {
  PlayerSheet(onDismissRequest) {
    SectionHeader("Decoder")
    // The first commit's list: a radio item per decoder.
    LazyColumn(content = `MpvHelpScreen$$ExternalSyntheticLambda15`(27, decoder, onUpdateDecoder) as LazyListScope.() -> Unit)
  }
}

/**
 * Shows the current speed, a slider, preset chips and buttons to make the speed the default and to
 * add, remove or reset presets.
 */
@Composable
private fun PlaybackSpeedSheet(
  speed: Float,
  presets: List<Float>,
  onSpeedChange: (Float) -> Unit,
  onMakeDefault: (Float) -> Unit,
  onAddPreset: (Float) -> Unit,
  onResetPresets: () -> Unit,
  onRemovePreset: (Float) -> Unit,
  onDismissRequest: () -> Unit,
) {
  PlayerSheet(onDismissRequest) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // Locale.US keeps a dot as the decimal sign whatever the device locale, so 1.5 shows as
      // "1.50x".
      Text(String.format(Locale.US, "%.2fx", speed), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
      // The displayed value is clamped to the slider range, so a speed of 8 set elsewhere sits at
      // the right end. Each drag value goes through toFixed(it, 2) before onSpeedChange.
      Slider(value = speed.coerceIn(0.25f, 4f), onValueChange = { onSpeedChange(toFixed(it, 2)) }, valueRange = 0.25f..4f)
      LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Receives both the user's presets and the built-in list, plus the current speed and the
        // change callback.
        playbackSpeedPresetItems(presets, DEFAULT_SPEED_PRESETS, speed, onSpeedChange)
      }
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Makes the speed shown at the moment of the tap the default.
        TextButton(onClick = { onMakeDefault(speed) }, content = ui<@Composable RowScope.() -> Unit>(AiIntegrationScreenLambda38(1)))
        // Float presets are compared within 0.001 rather than exactly. At a speed of 1.25 with a
        // 1.25 preset the button reads "Remove preset"; at 1.3 it reads "Add preset".
        if (presets.none { kotlin.math.abs(it - speed) < 0.001f }) {
          TextButton(onClick = { onAddPreset(speed) }) { Text("Add preset") }
        } else {
          TextButton(onClick = { onRemovePreset(speed) }) { Text("Remove preset") }
        }
        // Reset is offered at every speed, whether or not the speed is a preset.
        TextButton(onClick = onResetPresets, content = ui<@Composable RowScope.() -> Unit>(AiIntegrationScreenLambda38(2)))
      }
    }
  }
}

/**
 * A scrolling list of shortcuts: statistics pages, panels, ambience, other sheets, Anime4K modes
 * and the user's custom buttons.
 */
@Composable
private fun MoreSheet(
  viewModel: PlayerViewModel,
  onOpenPanel: (Panels) -> Unit,
  onOpenSheet: (Sheets) -> Unit,
  onDismissRequest: () -> Unit,
) {
  val customButtons by viewModel.customButtons.collectAsState()
  val ambient by viewModel.isAmbientEnabled.collectAsState()
  val statisticsPage = viewModel.statisticsPage.collectAsState()
  // Returns a click lambda rather than opening the panel. Unlike the sheet shortcuts, these rows
  // do not call onDismissRequest.
  fun panel(p: Panels) = { onOpenPanel(p) }
  // scrolls = true is passed here and in no other sheet in this file.
  PlayerSheet(onDismissRequest, scrolls = true) {
    SectionHeader("More")
    // The statistics page chips (off, 1-6) and the app's own page switched on or off.
    LazyRow(
      Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
      content = `MpvHelpScreen$$ExternalSyntheticLambda15`(28, statisticsPage, viewModel.advancedPreferences) as LazyListScope.() -> Unit,
    )
    // Page 6 is the one this label reports as on; any other page reads as off.
    MoreItem(
      if (statisticsPage.value == 6) "Custom statistics: on" else "Custom statistics: off",
      `GapComposer$$ExternalSyntheticLambda0`(onDismissRequest, viewModel.advancedPreferences, onOpenSheet, statisticsPage, 13) as () -> Unit,
    )
    MoreItem("Video settings", panel(Panels.VideoFilters))
    // Same PlayerSheetsLambda26 codes 0 and 1 as the subtitle sheet's edit and delete actions,
    // here built on onOpenPanel.
    MoreItem("Subtitle settings", PlayerSheetsLambda26(onOpenPanel as (Any?) -> Unit, 0))
    MoreItem("Subtitle delay", PlayerSheetsLambda26(onOpenPanel as (Any?) -> Unit, 1))
    MoreItem("Audio delay", panel(Panels.AudioDelay))
    MoreItem("Lua scripts", panel(Panels.LuaScripts))
    MoreItem("HDR output", panel(Panels.HdrScreenOutput))
    // The label follows isAmbientEnabled, so it flips after the toggle changes the view model's
    // flow.
    MoreItem(if (ambient) "Ambience mode: on" else "Ambience mode: off", PlayerControlsZoomAmbientAction(onDismissRequest, viewModel, 1))
    // Each sheet shortcut gets a numeric code, onDismissRequest and an opener that casts its
    // argument to Sheets.
    MoreItem("Ambience settings", PlayerControlsSheetAction(5, onDismissRequest) { onOpenSheet(it as Sheets) })
    MoreItem("Playlist", PlayerControlsSheetAction(0, onDismissRequest) { onOpenSheet(it as Sheets) })
    MoreItem("Video zoom", PlayerControlsSheetAction(3, onDismissRequest) { onOpenSheet(it as Sheets) })
    MoreItem("Playback speed", PlayerControlsSheetAction(6, onDismissRequest) { onOpenSheet(it as Sheets) })
    MoreItem("Decoder", PlayerControlsSheetAction(7, onDismissRequest) { onOpenSheet(it as Sheets) })
    // Anime4K's modes: the first commit's list (`FolderListScreenLambda13`'s Anime4K branch), on while the settings turn Anime4K on.
    val decoder = viewModel.decoderPreferences
    // Anime4KManager is created once with this context and kept across recompositions.
    val context = LocalContext.current
    SectionHeader(stringResource(R.string.pref_anime4k_title))
    // The height cap gives this nested list a bounded height inside the sheet.
    LazyColumn(
      Modifier.heightIn(max = 480.dp),
      content = FolderListScreenLambda13(
        decoder.enableAnime4K.collectPreference().value, decoder, rememberCoroutineScope(), remember { Anime4KManager(context) },
        decoder.anime4kMode.collectPreference(), decoder.anime4kDarken.collectPreference(), decoder.anime4kThin.collectPreference(), {},
        decoder.anime4kDeblur.collectPreference(),
      ) as LazyListScope.() -> Unit,
    )
    // Header and row are skipped when the view model has no custom buttons.
    if (customButtons.isNotEmpty()) {
      SectionHeader("Custom buttons")
      // All custom buttons share one row in list order.
      Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        customButtons.forEach { button -> CustomButtonChip(viewModel, button) }
      }
    }
  }
}

/**
 * A full-width text row. clickable comes before padding, so the padded area also responds to taps.
 */
@Composable
private fun MoreItem(title: String, onClick: () -> Unit) {
  Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 14.dp), style = MaterialTheme.typography.bodyLarge)
}

/**
 * Lists the built-in and custom aspect ratios, marks the one matching mpv's current override, and
 * lets custom entries be deleted.
 */
@Composable
private fun AspectRatioSheet(viewModel: PlayerViewModel, onDismissRequest: () -> Unit) {
  val onSelect = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 6)
  // The custom ratios are stored as "label|ratio"; each has a close icon that deletes it.
  val custom = viewModel.playerPreferences.customAspectRatios.collectPreference()
  // A null override becomes -1.0, the same value as the "Default" entry, so that row matches until
  // an override is set.
  val override = MPVLib.propDouble["video-aspect-override"].collectAsState()
  val current = remember { derivedStateOf { override.value ?: -1.0 } }
  // Deletion gets the preferences, the stored custom list and the current ratio along with the
  // view model.
  val onDelete = `MainScreen$$ExternalSyntheticLambda10`(viewModel.playerPreferences, viewModel, custom, current, 9)
  // Only entries with exactly one '|' and a numeric ratio survive: "Wide|2.4" becomes a custom
  // ratio of 2.4, while "bad", "x|abc" and "a|b|c" are dropped.
  val customRatios = custom.value.mapNotNull { key -> key.split('|').takeIf { it.size == 2 }?.let { (label, ratio) -> ratio.toDoubleOrNull()?.let { AspectRatio(label, it, true) } } }
  PlayerSheet(onDismissRequest) {
    SectionHeader("Aspect ratio")
    // Both lists are placed in one LazyColumn, built-in ratios first.
    LazyColumn {
      // The first commit's list of the ready-made ratios, keyed by their labels.
      (`AiIntegrationScreen$$ExternalSyntheticLambda46`(ASPECT_RATIOS, current.value, onSelect, 2) as LazyListScope.() -> Unit)()
      // The custom ratios through the same list: a row's tap hands its ratio on, its close icon the whole entry.
      (`AiIntegrationScreen$$ExternalSyntheticLambda46`(customRatios, current.value, { r: Any? -> if (r is AspectRatio) onDelete(r) else onSelect(r) }, 2) as LazyListScope.() -> Unit)()
    }
  }
}

/**
 * Shows the frame counter, buttons to step one frame back or forward, and a snapshot action.
 */
@Composable
private fun FrameNavigationSheet(viewModel: PlayerViewModel, onDismissRequest: () -> Unit) {
  val frame by viewModel.currentFrame.collectAsState()
  val total by viewModel.totalFrames.collectAsState()
  val context = LocalContext.current
  PlayerSheet(onDismissRequest) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // The first commit's title row, whose close button closes the sheet.
      PreferencesScreenKtExternalSyntheticLambda1(onDismissRequest, Modifier, 0, 8)(currentComposer, 0)
      // With frame 120 and total 2400 this reads "Frame 120 / 2400".
      Text("Frame $frame / $total", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // frameStep(false) steps backward and frameStep(true) steps forward.
        TextButton(onClick = { viewModel.frameStep(false) }) { Text("Previous frame") }
        TextButton(onClick = { viewModel.frameStep(true) }) { Text("Next frame") }
        // The snapshot action is built from code 15, the view model and the context.
        TextButton(onClick = MainScreenAction(15, viewModel, context)) { Text("Snapshot") }
      }
    }
  }
}

/**
 * Connects the online subtitle search screen to the view model's search, show, season and episode
 * flows.
 */
@Composable
private fun OnlineSubtitlesSheet(viewModel: PlayerViewModel, onDismissRequest: () -> Unit) {
  val searching by viewModel.isSearchingSub.collectAsState()
  val downloading by viewModel.isDownloadingSub.collectAsState()
  val results by viewModel.onlineSubtitleSearchResults.collectAsState()
  val shows by viewModel.mediaSearchResults.collectAsState()
  val searchingMedia by viewModel.isSearchingMedia.collectAsState()
  val show by viewModel.selectedTvShow.collectAsState()
  val loadingSeasons by viewModel.isFetchingTvDetails.collectAsState()
  val season by viewModel.selectedSeason.collectAsState()
  val episodes by viewModel.seasonEpisodes.collectAsState()
  val loadingEpisodes by viewModel.isFetchingEpisodes.collectAsState()
  val episode by viewModel.selectedEpisode.collectAsState()
  val title by viewModel.mediaTitle.collectAsState()
  // Keeps only results whose mediaType is "tv" and maps each to its id and title, recomputed only
  // when the results change.
  val tvShows = remember(shows) {
    shows.filter { it.mediaType == "tv" }.map { app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails(it.id, it.title) }.toImmutableList()
  }
  // onSearch records the query and searches with details parsed from it. When the query has no
  // season and its parsed title equals the playing file's parsed title (ignoring case), the
  // playing file's season, episode and year are used instead. A series search is assumed when a
  // show is selected or any tv result exists. onSelectShow looks up the full result by id and does
  // nothing when none matches.
  OnlineSubtitleSearchFoundLambda(
    onDismissRequest = onDismissRequest,
    onDownloadSubtitle = { subtitle: OnlineSubtitle -> `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 0)(subtitle) },
    isSearching = searching,
    isDownloading = downloading,
    subtitles = results.toImmutableList(),
    hasMoreResults = false,
    onLoadMore = {},
    modifier = Modifier,
    mediaTitle = title,
    isSeriesSearch = show != null || tvShows.isNotEmpty(),
    showResults = tvShows,
    isLoadingShows = searchingMedia,
    onSearch = { query ->
      viewModel.onMediaSearchQueryChanged(query)
      // The playing file's season and episode go with a search for its own title.
      val typed = app.torvozo.mpvrx.utils.media.MediaInfoParser.parse(query)
      val playing = app.torvozo.mpvrx.utils.media.MediaInfoParser.parse(viewModel.currentMediaTitle)
      val info = if (typed.season == null && typed.title.equals(playing.title, ignoreCase = true)) playing else typed
      viewModel.searchSubtitles(query, info.season, info.episode, info.year)
    },
    onSelectShow = { s ->
      val result = shows.firstOrNull { it.id == s.id }
      if (result != null) `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 8)(result)
    },
    tvShowDetails = show,
    isLoadingSeasons = loadingSeasons,
    selectedSeason = season,
    onSelectSeason = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 9)(it) },
    episodes = episodes.toImmutableList(),
    isLoadingEpisodes = loadingEpisodes,
    selectedEpisode = episode,
    onSelectEpisode = { `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 10)(it) },
    onClearSelection = { app.torvozo.mpvrx.ui.player.PlayerViewModelExternalSyntheticLambda0(viewModel, 12).invoke() },
  )
}
