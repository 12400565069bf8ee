/*
 * Builds the two "Sort & View" dialogs of the browser, one for a folder's videos and one for the
 * folder list. Each injects BrowserPreferences and hands SortDialog its sort choices, field
 * toggles, list/grid switch and grid column slider. Sort type and order belong to the caller:
 * SortDialog deals in display names and a Boolean, and each dialog maps these back to its enum
 * through the entries' displayName and to Ascending or Descending. Toggles, layout and column
 * counts are collected as state from the preferences, so a write shows on the next composition.
 * Only the folder dialog adds a Folders / File System switch, whose second option closes the
 * dialog and pushes the file system root screen.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.res.Configuration
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.SdStorage
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserRootScreen
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.MediaLayoutMode
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.icons.Icons
import org.koin.compose.koinInject
import androidx.compose.material.icons.Icons as MaterialIcons

/** Sort and view options of a folder's video list; every field toggle writes BrowserPreferences. */
@Composable
fun VideoSortDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  sortType: VideoSortType,
  sortOrder: SortOrder,
  onSortTypeChange: (VideoSortType) -> Unit,
  onSortOrderChange: (SortOrder) -> Unit,
) {
  // A closed dialog returns before injecting or collecting anything, so no preference is watched
  // while it is hidden.
  if (!isOpen) return
  val preferences = koinInject<BrowserPreferences>()
  // The layout mode marks which option of the list/grid switch is on, and grid options are offered
  // only for GRID.
  val layoutMode by preferences.mediaLayoutMode.collectAsState()
  // Orientation comes from the configuration at each composition. This one flag picks the slider's
  // label and the value it shows, and it is handed to the slider's writer.
  val landscape = isLandscape()
  val portraitColumns by preferences.videoGridColumnsPortrait.collectAsState()
  val landscapeColumns by preferences.videoGridColumnsLandscape.collectAsState()
  // Each value is read once per composition and captured by its chip's tap. The Int after the
  // preferences travels with them to the writer. Center grid titles carries 10 here and in the
  // folder dialog, over the same centerGridTitles preference, so one setting serves both lists.
  val toggles =
    listOf(
      browserToggle("Thumbnails", preferences.showVideoThumbnails.collectAsState().value, preferences, 13),
      browserToggle("Duration", preferences.showDurationField.collectAsState().value, preferences, 15),
      browserToggle("Size", preferences.showSizeChip.collectAsState().value, preferences, 5),
      browserToggle("Resolution", preferences.showResolutionChip.collectAsState().value, preferences, 6),
      browserToggle("Framerate", preferences.showFramerateInResolution.collectAsState().value, preferences, 7),
      browserToggle("Date", preferences.showDateChip.collectAsState().value, preferences, 8),
      browserToggle("Extension", preferences.showExtensionField.collectAsState().value, preferences, 14),
      browserToggle("Subtitles", preferences.showSubtitleIndicator.collectAsState().value, preferences, 16),
      browserToggle("Progress bar", preferences.showProgressBar.collectAsState().value, preferences, 9),
      browserToggle("Center grid titles", preferences.centerGridTitles.collectAsState().value, preferences, 10),
    )
  // visible is fixed to true because the closed case has already returned. A picked name is turned
  // back into an entry with firstOrNull over displayName, so a name matching no entry is dropped,
  // and if two entries share a name the first wins. default = 0 sets no bit of SortDialog's
  // default mask, so every argument here is used as given, and the null modifier becomes Modifier.
  SortDialog(
    visible = true,
    onDismiss = onDismiss,
    title = "Sort & View",
    sortType = sortType.displayName,
    onSortTypeChange = { name -> VideoSortType.entries.firstOrNull { it.displayName == name }?.let(onSortTypeChange) },
    sortOrderAsc = sortOrder == SortOrder.Ascending,
    onSortOrderChange = { ascending -> onSortOrderChange(if (ascending) SortOrder.Ascending else SortOrder.Descending) },
    types = VideoSortType.entries.map { it.displayName },
    icons =
      listOf(
        MaterialIcons.Filled.SortByAlpha,
        MaterialIcons.Filled.AccessTime,
        MaterialIcons.Filled.CalendarToday,
        MaterialIcons.Filled.SdStorage,
      ),
    getLabelForType = `BrowserSortDialogsKt$$ExternalSyntheticLambda7`(0, 19) as (String, Boolean) -> Pair<String, String>,
    visibilityToggles = toggles,
    multiViewModeSelector = null,
    viewModeSelector = layoutSelector(layoutMode, preferences),
    gridColumnSelector =
      GridColumnSelector(
        label = if (landscape) "Columns (landscape)" else "Columns (portrait)",
        currentValue = if (landscape) landscapeColumns else portraitColumns,
        onValueChange = `BrowserSortDialogsKt$$ExternalSyntheticLambda0`(landscape, preferences, 2) as (Int) -> Unit,
        valueRange = 1f..6f,
        steps = 4,
      ),
    showGridOptions = layoutMode == MediaLayoutMode.GRID,
    modifier = null, secondGridColumnSelector = null, showSortOptions = true, showViewOptions = true,
    composer = currentComposer, changed = 0, changed1 = 0, default = 0,
  )
}

/** Sort and view options of the folder list; every field toggle writes BrowserPreferences. */
@Composable
fun FolderSortDialog(
  isOpen: Boolean,
  onDismiss: () -> Unit,
  sortType: FolderSortType,
  sortOrder: SortOrder,
  onSortTypeChange: (FolderSortType) -> Unit,
  onSortOrderChange: (SortOrder) -> Unit,
) {
  if (!isOpen) return
  val preferences = koinInject<BrowserPreferences>()
  val layoutMode by preferences.mediaLayoutMode.collectAsState()
  val landscape = isLandscape()
  val portraitColumns by preferences.folderGridColumnsPortrait.collectAsState()
  val landscapeColumns by preferences.folderGridColumnsLandscape.collectAsState()
  // These are six folder-level fields. Their Ints differ from the video dialog's except for Center
  // grid titles, which shares 10 and its preference.
  val toggles =
    listOf(
      browserToggle("Thumbnails", preferences.showFolderThumbnails.collectAsState().value, preferences, 17),
      browserToggle("Path", preferences.showFolderPath.collectAsState().value, preferences, 2),
      browserToggle("Video count", preferences.showTotalVideosChip.collectAsState().value, preferences, 3),
      browserToggle("Total duration", preferences.showTotalDurationChip.collectAsState().value, preferences, 4),
      browserToggle("Total size", preferences.showTotalSizeChip.collectAsState().value, preferences, 0),
      browserToggle("Center grid titles", preferences.centerGridTitles.collectAsState().value, preferences, 10),
    )
  // The mapping is the same as in the video dialog, with three differences. The slider reads the
  // folder column preferences, and its writer gets 0 where the video one gets 2. The back stack
  // for the File System option is read from LocalBackStack here, during composition.
  SortDialog(
    visible = true,
    onDismiss = onDismiss,
    title = "Sort & View",
    sortType = sortType.displayName,
    onSortTypeChange = { name -> FolderSortType.entries.firstOrNull { it.displayName == name }?.let(onSortTypeChange) },
    sortOrderAsc = sortOrder == SortOrder.Ascending,
    onSortOrderChange = { ascending -> onSortOrderChange(if (ascending) SortOrder.Ascending else SortOrder.Descending) },
    types = FolderSortType.entries.map { it.displayName },
    icons =
      listOf(
        MaterialIcons.Filled.SortByAlpha,
        MaterialIcons.Filled.CalendarToday,
        MaterialIcons.Filled.SdStorage,
      ),
    getLabelForType = `BrowserSortDialogsKt$$ExternalSyntheticLambda7`(0, 20) as (String, Boolean) -> Pair<String, String>,
    visibilityToggles = toggles,
    multiViewModeSelector = folderViewModes(onDismiss, LocalBackStack.current),
    viewModeSelector = layoutSelector(layoutMode, preferences),
    gridColumnSelector =
      GridColumnSelector(
        label = if (landscape) "Columns (landscape)" else "Columns (portrait)",
        currentValue = if (landscape) landscapeColumns else portraitColumns,
        onValueChange = `BrowserSortDialogsKt$$ExternalSyntheticLambda0`(landscape, preferences, 0) as (Int) -> Unit,
        valueRange = 1f..6f,
        steps = 4,
      ),
    showGridOptions = layoutMode == MediaLayoutMode.GRID,
    modifier = null, secondGridColumnSelector = null, showSortOptions = true, showViewOptions = true,
    composer = currentComposer, changed = 0, changed1 = 0, default = 0,
  )
}

// A field chip whose tap writes the opposite of [checked] to the preference that [id] selects.
private fun browserToggle(label: String, checked: Boolean, preferences: BrowserPreferences, id: Int) =
  VisibilityToggle(label, checked) { `BrowserSortDialogsKt$$ExternalSyntheticLambda1`(preferences, id).invoke(!checked) }

// Folders (this list) or the file system browser, which opens on the storage volumes.
private fun folderViewModes(onDismiss: () -> Unit, backStack: NavBackStack<NavKey>) =
  MultiViewModeSelector(
    listOf(
      ViewModeOption("Folders", true) {},
      ViewModeOption("File System", false) {
        // The dialog is dismissed before the push, so it is already closing when the file system
        // root screen is added. The Folders option does nothing because this list is already
        // shown.
        onDismiss()
        backStack.add(FileSystemBrowserRootScreen)
      },
    ),
  )

// List or grid; picking the list stores LIST.
private fun layoutSelector(mode: MediaLayoutMode, preferences: BrowserPreferences) =
  ViewModeSelector(
    isFirstOptionSelected = mode == MediaLayoutMode.LIST,
    firstOptionIcon = Icons.Default.ViewList,
    secondOptionIcon = Icons.Default.GridView,
    onViewModeChange = { `BrowserSortDialogsKt$$ExternalSyntheticLambda1`(preferences, 1).invoke(it) },
  )

/**
 * Any orientation other than ORIENTATION_LANDSCAPE, undefined included, counts as portrait.
 */
@Composable
private fun isLandscape(): Boolean =
  LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
